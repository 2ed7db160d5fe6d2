// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import org.jivesoftware.smack.packet.IQ;

/** <muc_join xmlns="beldetro.io.muc.join" jid="room"/>: a group joined on another resource. */
public class CarbonGroupJoinIQ extends IQ {
    private final String roomJid;

    public CarbonGroupJoinIQ(String roomJid) {
        super("muc_join", "beldetro.io.muc.join");
        this.roomJid = roomJid;
    }

    public String getRoomJid() {
        return roomJid;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("jid", roomJid);
        xml.setEmptyElement();
        return xml;
    }
}
