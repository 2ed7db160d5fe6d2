/*
 * Reports delivery and read receipts to a subclass. processStanza unwraps a sent or received
 * message carbon to its forwarded stanza and drops stanzas that BeldeTroUtils.isMyMessage flags.
 * It then reads the receipt extensions: a delivered extension is checked before a read one, and
 * each supplies the message id, receiver id and receiver type. An optional deliveredAt or readAt
 * extension adds a timestamp. onMessageReceiptReceived gets these together with any User from the
 * user extension and a sender string taken from the from JID.
 */
package com.beldetro.pro.listeners;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.extensions.DeliveredAtExtensionElement;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.ReadAtExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionElement;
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
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class ReceiptsListener implements StanzaListener {

    private static final String TAG = "ReceiptsListener";

    @Override
    public void processStanza(Stanza packet) throws SmackException.NotConnectedException {
        // Non-carbon stanzas are processed as they arrived; carbons are replaced below by the
        // stanza they forward.
        Stanza forwarded = packet;


        if(BeldeTroUtils.isCarbonMessage(packet)){
            if(packet.hasExtension("sent","urn:xmpp:carbons:2")){
                CarbonExtension sent = (CarbonExtension) packet.getExtension("sent","urn:xmpp:carbons:2");
                forwarded = sent.getForwarded().getForwardedStanza();
            }else if(packet.toXML().toString().contains("received")){
                forwarded = ((CarbonExtension) packet.getExtension("received","urn:xmpp:carbons:2")).getForwarded().getForwardedStanza();
            }
        }

        // The own-message check is made on the unwrapped stanza, not on the carbon wrapper.
        if(BeldeTroUtils.isMyMessage(forwarded)){
            // ignore my own message
            return;
        }


        XmlPullParserFactory factory = null;
        XmlPullParser xpp = null;


        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            xpp = factory.newPullParser();
            Logger.error(TAG, "Final Stanza : " + forwarded.toXML());
            xpp.setInput(new StringReader(forwarded.toXML().toString()));

            xpp.next();
            String receiverId=null;
            String messageId = null;
            String receiverType = null;
            String deliveredOrReadStatus = null;
            // ts stays 0 when no timestamp extension is present. messageId, receiverId,
            // receiverType and the status stay null when neither receipt extension is found, and
            // the callback still runs with those nulls.
            long ts = 0;

            // Only one receipt kind is read per stanza: when both delivered and read are present,
            // the read extension is ignored.
            if (((Message) forwarded).hasExtension("delivered", "urn:xmpp:receipts")) {
                DeliveredExtensionElement deliveredExtensionElement = (DeliveredExtensionElement) ((Message) forwarded).getExtension("delivered", "urn:xmpp:receipts");
                messageId = deliveredExtensionElement.getMessageId();
                receiverId = deliveredExtensionElement.getReceiverId();
                receiverType = deliveredExtensionElement.getType();
                deliveredOrReadStatus = "delivered";
                // The timestamp lives in its own extension in the jabber:client namespace,
                // separate from the receipt element, so a delivered receipt can arrive without a
                // time.
                if(((Message)forwarded).hasExtension("deliveredAt","jabber:client")){
                    DeliveredAtExtensionElement deliveredAtExtensionElement = (DeliveredAtExtensionElement) ((Message) forwarded).getExtension("deliveredAt", "jabber:client");
                    ts = deliveredAtExtensionElement.getDeliveredAt();
                }

            } else if (((Message) forwarded).hasExtension("read", "urn:xmpp:receipts")) {
                ReadExtensionElement readExtensionElement = (ReadExtensionElement) ((Message) forwarded).getExtension("read", "urn:xmpp:receipts");
                messageId = readExtensionElement.getMessageId();
                receiverId = readExtensionElement.getReceiverId();
                receiverType = readExtensionElement.getReceiverType() ;
                deliveredOrReadStatus = "read";
                // Same pattern as for delivered: the read time comes only from a readAt extension
                // and defaults to 0.
                if(((Message)forwarded).hasExtension("readAt","jabber:client")){
                    ReadAtExtensionElement readAtExtensionElement = (ReadAtExtensionElement) ((Message) forwarded).getExtension("readAt", "jabber:client");
                    ts = readAtExtensionElement.getReadAt();
                }

            }

            User sender = null;
            // sender stays null when the stanza carries no user extension.
            if(((Message)forwarded).hasExtension("user", "com.beldetro.models:User")){
                UserExtensionElement userExtensionElement = (UserExtensionElement) ((Message) forwarded).getExtension("user", "com.beldetro.models:User");
                sender = userExtensionElement.getUser();
            }
            // For groupchat stanzas the sender argument is derived from the from JID by
            // getNicknameFromGroupJid; for every other type it is the full from JID string.
            if(((Message)forwarded).getType().equals(Message.Type.groupchat)){
                String groupJid = BeldeTroUtils.getNicknameFromGroupJid(forwarded.getFrom());

                onMessageReceiptReceived(messageId,groupJid,sender, receiverId,receiverType,ts,deliveredOrReadStatus);

            }else{

                onMessageReceiptReceived(messageId,forwarded.getFrom().toString(),sender, receiverId,receiverType,ts,deliveredOrReadStatus);
            }


        } catch (XmlPullParserException | IOException e) {

            // Only parser and I/O failures are caught and logged here.
            CoreUtils.logException(e,new StringBuilder("Message Data Processing Exception : "));
        }
    }

    /**
     * status is delivered or read, or null when neither receipt extension was found; ts is 0 when
     * no timestamp came with the receipt.
     */
    public abstract void onMessageReceiptReceived(String messageId, String sender, User userObject, String receiverId, String type, long ts, String status);

}
