// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import com.beldetro.pro.models.UserPresence;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;

/** Asks the server for the presences of the given identities; sent with the fixed id "CC^PRESENCE". */
public class PresenceIQ extends IQ {
    private final String identities;
    private List<UserPresence> userPresences;

    public PresenceIQ(CharSequence jid, String identities) {
        super("presences", "jabber:client");
        this.identities = identities;
        setStanzaId("CC^PRESENCE");
        setType(Type.get);
        if (jid != null)
            setFrom(JidCreate.fromOrThrowUnchecked(jid));
    }

    public List<UserPresence> getUserPresences() {
        return userPresences;
    }

    public void setUserPresences(List<UserPresence> userPresences) {
        this.userPresences = userPresences;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("identities", identities);
        xml.setEmptyElement();
        return xml;
    }
}
