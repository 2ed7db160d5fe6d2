// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.filters;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/** Messages that carry a composing or paused chat state. */
public class ChatStatesFilter implements StanzaFilter {
    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof Message
                && (stanza.hasExtension("composing", "http://jabber.org/protocol/chatstates")
                || stanza.hasExtension("paused", "http://jabber.org/protocol/chatstates"));
    }
}
