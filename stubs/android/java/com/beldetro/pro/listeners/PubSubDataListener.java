// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.listeners;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.pubsub.EventElement;
import org.jivesoftware.smackx.pubsub.ItemsExtension;
import org.jivesoftware.smackx.pubsub.PayloadItem;

/** Hands on the payload text of each published item (a user as JSON). */
public abstract class PubSubDataListener implements StanzaListener {
    @Override
    public void processStanza(Stanza packet) {
        EventElement event = packet.getExtension("event", "http://jabber.org/protocol/pubsub#event");
        if (event == null || !(event.getEvent() instanceof ItemsExtension))
            return;
        for (Object item : ((ItemsExtension) event.getEvent()).getItems()) {
            if (item instanceof PayloadItem)
                onPubSubDataReceived(((PayloadItem<?>) item).getPayload().toXML().toString().replaceAll("<[^>]*>", ""));
        }
    }

    public abstract void onPubSubDataReceived(String data);
}
