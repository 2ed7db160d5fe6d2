/*
 * Smack provider that reads a readAt element's numeric time attribute into a
 * ReadAtExtensionElement. It walks pull events from the extension's start tag until the end tag at
 * initialDepth, logs every start-tag name, and parses time from each element named readAt in any
 * letter case. The last parsable value wins and 0 is the default. Parse and I/O errors are logged
 * with a prefix and rethrown.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class ReadAtExtensionProvider extends ExtensionElementProvider<ReadAtExtensionElement> {
    @Override
    public ReadAtExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        long readAt = 0;
        try {
            XmlPullParser.Event eventType;
            eventType = parser.getEventType();
            while (true) {
                // Smack's parser gives names for element events only.
                String name = eventType == XmlPullParser.Event.START_ELEMENT || eventType == XmlPullParser.Event.END_ELEMENT ? parser.getName() : null;
                // Start and end events
                if (eventType != XmlPullParser.Event.START_ELEMENT) {
                    // Ending only at initialDepth leaves the parser on the extension's closing
                    // tag, which nested end tags never reach.
                    if (eventType == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth) {
                        break;
                    }
                } else {
                    // This runs for every start tag, including the extension's own first tag, and
                    // logs at error level.
                    Logger.error("ReadAtExtensionProvider", name);
                    if (name.equalsIgnoreCase("readAt")) {
                        String attr = parser.getAttributeValue(null, "time");
                        // An absent time attribute is skipped before parsing and keeps the earlier
                        // value.
                        if (attr != null) {
                            try {
                                readAt = Long.parseLong(attr);
                            } catch (NumberFormatException ignored) {
                                // A non-numeric time keeps the previous value.
                            }
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = new StringBuilder("Presence Data Processing Exception : ");
            CoreUtils.logException(e, builder);
            // The exception is rethrown unchanged after logging, so the caller gets no partial
            // element.
            throw e;
        }
        ReadAtExtensionElement element = new ReadAtExtensionElement();
        element.setReadAt(readAt);
        return element;
    }
}
