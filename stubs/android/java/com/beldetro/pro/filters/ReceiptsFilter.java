// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.filters;

import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/** Delivered and read receipts, also inside a carbon. */
public class ReceiptsFilter implements StanzaFilter {
    @Override
    public boolean accept(Stanza stanza) {
        Message message = BeldeTroUtils.unwrapCarbon(stanza);
        return message != null && isReceipt(message);
    }

    static boolean isReceipt(Message message) {
        return message.hasExtension("delivered", "urn:xmpp:receipts") || message.hasExtension("read", "urn:xmpp:receipts");
    }
}
