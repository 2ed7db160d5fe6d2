/*
 * Turns incoming chat-state stanzas into typing callbacks for a subclass. processStanza drops
 * stanzas that BeldeTroUtils.isMyMessage flags, then parseStanza reads the stanza's own serialized
 * XML with a pull parser. A message start tag sets the sender JID, the receiver uid and whether
 * the target is a user or a group. A later composing or paused tag then triggers onTypingStarted
 * or onTypingStopped with those values. The sender User comes from the user extension when
 * present, and a non-null message body is parsed as JSON and passed along as signalMsg.
 */
package com.beldetro.pro.listeners;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.extensions.UserExtensionElement;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.User;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.io.IOException;
import java.io.StringReader;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class ChatStatesMessageListener implements StanzaListener {



    @Override
    public void processStanza(Stanza packet) throws SmackException.NotConnectedException{
        if(BeldeTroUtils.isMyMessage(packet)){
            // ignore my own sent message
            return;
        }
        parseStanza(packet);
    }

    private void parseStanza(Stanza packet) {
        XmlPullParserFactory factory = null;
        XmlPullParser xpp = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            xpp = factory.newPullParser();
            // Serializing the stanza with toXML lets the parser walk every child element,
            // including the chat-state tags, which have no typed accessor in this method.
            xpp.setInput(new StringReader(packet.toXML().toString()));
            User sender = null;
            String jabberId = null;
            String uid = null;

            String receiverType = null;
            // The first next() moves to the first event; the loop below acts only on START_TAG
            // events and steps over all other event kinds.
            int eventType = xpp.next();
            // The user extension is looked up once, before the loop. Both this lookup and the body
            // read below cast the stanza to Message, so only Message stanzas can get through.
            if(packet.hasExtension("user","com.beldetro.models:User")){
                UserExtensionElement userExtensionElement = (UserExtensionElement)((Message)packet).getExtension("user","com.beldetro.models:User");
                sender = userExtensionElement.getUser();
            }
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        Logger.error("Xml Tag : " + xpp.getName());
                        // The message tag is the root of the serialized stanza, so these values
                        // are set before any nested chat-state tag is reached. A type of chat
                        // means one-to-one; any other type, including a missing one, takes the
                        // group branch.
                        if(xpp.getName().equalsIgnoreCase("message")){
                            if("chat".equalsIgnoreCase(xpp.getAttributeValue(null,"type"))){
                                // incoming user typing ( jid )
                                jabberId = packet.getFrom().toString();
                                uid = BeldeTroUtils.getUIDFromJID(packet.getTo());
                                receiverType = "user";
                            }else{
                                // incoming group typing ( jid without resource)
                                jabberId = BeldeTroUtils.getJidFromNickName(packet.getFrom());
                                uid = BeldeTroUtils.getGUIDFromMUC(packet.getFrom());
                                receiverType = "group";
                            }
                        }
                        // The body is parsed again at every start tag. A body that is not JSON
                        // throws JSONException on the first tag, which ends parsing before either
                        // typing callback runs.
                        JSONObject signalMsg = null;
                        if(((Message)packet).getBody()!=null){
                            signalMsg = new JSONObject(((Message)packet).getBody());
                        }

                        // The callbacks receive whatever the message tag set. If no message tag
                        // came first, jabberId, uid and receiverType are still null.
                        if(xpp.getName().equalsIgnoreCase("composing")){
                            // typing started

                            onTypingStarted(jabberId,sender,uid,receiverType,signalMsg);

                        }else if(xpp.getName().equalsIgnoreCase("paused")){
                            // typing stopped

                            onTypingStopped(jabberId,sender,uid,receiverType,signalMsg);
                        }
                        break;
                }
                eventType = xpp.next();

            }

        } catch (XmlPullParserException | IOException e) {
            CoreUtils.logException(e,new StringBuilder("Message Data Processing Exception : "));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for each composing element found. signalMsg is null when the message has no body.
     */
    public abstract void onTypingStarted(String jabberId, User sender, String uid, String receiverType, JSONObject signalMsg);

    public abstract void onTypingStopped(String jabberId, User sender, String uid, String receiverType, JSONObject signalMsg);
}
