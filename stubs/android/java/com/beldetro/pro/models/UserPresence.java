// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UserPresence {
    private String jid;
    private String status;
    private long lastActiveAt;

    /** Reads a presence stanza: its sender, and online unless it is of type unavailable. */
    public static UserPresence fromXml(String xml) {
        UserPresence presence = new UserPresence();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            parser.nextTag();
            presence.jid = parser.getAttributeValue(null, "from");
            presence.status = "unavailable".equals(parser.getAttributeValue(null, "type")) ? "offline" : "online";
        } catch (Exception e) {
            presence.status = "offline";
        }
        presence.lastActiveAt = System.currentTimeMillis() / 1000;
        return presence;
    }

    public String getJid() { return jid; }
    public void setJid(String jid) { this.jid = jid; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public long getLastActiveAt() { return lastActiveAt; }
    public void setLastActiveAt(long lastActiveAt) { this.lastActiveAt = lastActiveAt; }
}
