// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** <readAt xmlns="jabber:client" time="seconds"/>; a new element holds the current time. */
public class ReadAtExtensionElement implements ExtensionElement {
    private long readAt = System.currentTimeMillis() / 1000;

    public long getReadAt() {
        return readAt;
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }

    @Override
    public String getElementName() {
        return "readAt";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public XmlStringBuilder toXML(XmlEnvironment xmlEnvironment) {
        return new XmlStringBuilder(this, xmlEnvironment).attribute("time", String.valueOf(readAt)).closeEmptyElement();
    }
}
