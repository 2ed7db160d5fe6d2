// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

/** The server's push that the app's settings changed; it carries nothing the client reads. */
public class SettingsIQProvider extends IQProvider<SettingsIQProvider.SettingsIQ> {
    @Override
    public SettingsIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) {
        return new SettingsIQ();
    }

    public static class SettingsIQ extends IQ {
        public SettingsIQ() {
            super("settings", "com.beldetro:settings");
        }

        @Override
        protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
            xml.setEmptyElement();
            return xml;
        }
    }
}
