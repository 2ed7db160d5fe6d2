// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.extensions;

import com.beldetro.pro.models.User;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** <user xmlns="com.beldetro.models:User">user as JSON</user>: the sender, so receivers need no vCard. */
public class UserExtensionElement implements ExtensionElement {
    private User user;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }

    @Override
    public String getElementName() {
        return "user";
    }

    @Override
    public String getNamespace() {
        return "com.beldetro.models:User";
    }

    @Override
    public XmlStringBuilder toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        if (user == null)
            return xml.closeEmptyElement();
        return xml.rightAngleBracket().escape(user.toString()).closeElement(this);
    }
}
