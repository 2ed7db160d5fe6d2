package com.beldetro.pro.extensions;

import android.support.v4.media.StringBuilders;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadAtExtensionProvider extends ExtensionElementProvider<ReadAtExtensionElement> {
    @Override
    public ReadAtExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        long readAt = 0;
        try {
            int eventType;
            eventType = parser.getEventType();
            while (true) {
                String name = parser.getName();
                // 2 is START_TAG, 3 is END_TAG
                if (eventType != 2) {
                    // Only the end tag at initialDepth ends the loop; nested end tags are skipped.
                    if (eventType == 3 && parser.getDepth() == initialDepth) {
                        break;
                    }
                } else {
                    // Logs every start tag name, not only readAt, at error level.
                    Logger.error("ReadAtExtensionProvider", name);
                    // Case-insensitive match; a later readAt element with a time overwrites the
                    // earlier value.
                    if (name.equalsIgnoreCase("readAt")) {
                        String attr = parser.getAttributeValue(null, "time");
                        // A missing time attribute leaves readAt at 0 rather than passing null to
                        // parseLong.
                        if (attr != null) {
                            readAt = Long.parseLong(attr);
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = StringBuilders.newBuilder("Presence Data Processing Exception : ");
            CoreUtils.logError(e, builder);
        }
        ReadAtExtensionElement element = new ReadAtExtensionElement();
        element.setReadAt(readAt);
        return element;
    }
}
