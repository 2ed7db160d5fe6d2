/*
 * Logs each stanza it receives and hands its serialized XML to onPresenceUpdated, so subclasses
 * get the raw presence as a string rather than a parsed object.
 */
package com.beldetro.pro.listeners;

import com.beldetro.pro.helpers.Logger;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public abstract class PresenceUpdatedListener implements StanzaListener {

    @Override
    public void processStanza(Stanza packet) throws SmackException.NotConnectedException {
        Logger.error("Presence Received : " + packet.toXML().toString());
        onPresenceUpdated(packet.toXML().toString());
    }

    public abstract void onPresenceUpdated(String presenceString);
}
