// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.listeners;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public abstract class ConflicIQListener implements StanzaListener {
    @Override
    public void processStanza(Stanza packet) {
        onReourceConflict();
    }

    public abstract void onReourceConflict();
}
