/*
 * Delivers the body of incoming messages to a subclass. processStanza unwraps a message carbon
 * first: the sent extension yields its forwarded stanza, and otherwise a stanza whose XML contains
 * the text received is unwrapped through the received extension. Stanzas that
 * BeldeTroUtils.isMyMessage flags after unwrapping are dropped, and the body of whatever remains
 * is passed to onMessageReceived.
 */
package com.beldetro.pro.listeners;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.io.IOException;
import java.io.StringReader;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class MessageDataListener implements StanzaListener {

    private static final String TAG = "MessageDataListener";

    private String parseForwardedMessageData(Stanza packet) {
        XmlPullParserFactory factory;
        XmlPullParser xpp = null;
        String message = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            xpp = factory.newPullParser();
            xpp.setInput(new StringReader(packet.toXML().toString()));
            int eventType = xpp.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        Logger.error("Xml Tag : " + xpp.getName());
                        break;

                    case XmlPullParser.TEXT:
                        Logger.error(TAG,"Forwarded Body : " + xpp.getText());
                        message = xpp.getText();
                        break;
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException | IOException e) {
            CoreUtils.logException(e,new StringBuilder("Message Data Processing Exception : "));
        }
        return message;
    }

    @Override
    public void processStanza(Stanza packet){
        // Starts as the stanza itself, so non-carbon stanzas go to the callback unchanged.
        Stanza forwarded = packet;
        Message message;
        if(BeldeTroUtils.isCarbonMessage(packet)){
            // Both carbon kinds share the urn:xmpp:carbons:2 namespace; sent is checked first, so
            // a stanza carrying both is unwrapped as sent.
            if(packet.hasExtension("sent","urn:xmpp:carbons:2")){
                CarbonExtension sent = (CarbonExtension) packet.getExtension("sent","urn:xmpp:carbons:2");
                forwarded = sent.getForwarded().getForwardedStanza();
            }else if(packet.toXML().toString().contains("received")){
                forwarded = ((CarbonExtension) packet.getExtension("received","urn:xmpp:carbons:2")).getForwarded().getForwardedStanza();
            }
        }

        // The own-message check runs on the unwrapped stanza, so a carbon is judged by the message
        // it carries rather than by its wrapper.
        if(BeldeTroUtils.isMyMessage(forwarded)){
            // ignore my own sent message
           return;
        }


        // The cast requires the unwrapped stanza to be a Message. getBody returns null when there
        // is no body element, and that null is passed through to onMessageReceived.
        message = (Message)forwarded;
        onMessageReceived(message.getBody());
    }

    public abstract void onMessageReceived(String message);
}
