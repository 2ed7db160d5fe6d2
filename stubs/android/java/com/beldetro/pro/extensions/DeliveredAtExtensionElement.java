// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** <deliveredAt xmlns="jabber:client" time="seconds"/>; a new element holds the current time. */
public class DeliveredAtExtensionElement implements ExtensionElement {
    private long deliveredAt = System.currentTimeMillis() / 1000;

    public long getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    @Override
    public String getElementName() {
        return "deliveredAt";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public XmlStringBuilder toXML(XmlEnvironment xmlEnvironment) {
        return new XmlStringBuilder(this, xmlEnvironment).attribute("time", String.valueOf(deliveredAt)).closeEmptyElement();
    }
}
