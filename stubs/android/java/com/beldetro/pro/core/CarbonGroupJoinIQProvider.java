// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

public class CarbonGroupJoinIQProvider extends IQProvider<CarbonGroupJoinIQ> {
    @Override
    public CarbonGroupJoinIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) {
        return new CarbonGroupJoinIQ(parser.getAttributeValue("", "jid"));
    }
}
