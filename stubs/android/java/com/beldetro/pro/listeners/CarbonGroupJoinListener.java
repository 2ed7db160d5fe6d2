// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.listeners;

import com.beldetro.pro.core.CarbonGroupJoinIQ;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/** Tells of a group joined on another resource of this user, by the room's JID. */
public abstract class CarbonGroupJoinListener implements StanzaListener {
    @Override
    public void processStanza(Stanza packet) {
        onCarbonGroupJoined(((CarbonGroupJoinIQ) packet).getRoomJid());
    }

    public abstract void onCarbonGroupJoined(String data);
}
