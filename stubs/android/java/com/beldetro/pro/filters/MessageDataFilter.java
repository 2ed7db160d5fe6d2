// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.filters;

import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/** Chat messages with a body (also inside a carbon) that are neither typing signals nor receipts. */
public class MessageDataFilter implements StanzaFilter {
    @Override
    public boolean accept(Stanza stanza) {
        Message message = BeldeTroUtils.unwrapCarbon(stanza);
        return message != null && message.getBody() != null
                && !message.hasExtension("composing", "http://jabber.org/protocol/chatstates")
                && !message.hasExtension("paused", "http://jabber.org/protocol/chatstates")
                && !ReceiptsFilter.isReceipt(message);
    }
}
