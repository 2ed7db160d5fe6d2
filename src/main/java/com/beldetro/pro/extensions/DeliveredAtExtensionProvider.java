/*
 * Smack provider that reads a deliveredAt element's numeric time attribute into a
 * DeliveredAtExtensionElement. The parser starts on the extension's own start tag and is pulled
 * forward until the matching end tag at initialDepth. Every start element named deliveredAt, in
 * any letter case, is examined, so the last parsable time wins. Parse and I/O errors are logged
 * with a prefix and rethrown unchanged.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.core.CoreUtils;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class DeliveredAtExtensionProvider extends ExtensionElementProvider<DeliveredAtExtensionElement> {
    @Override
    public DeliveredAtExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        // Stays 0 when no deliveredAt element appears or none has a parsable time.
        long deliveredAt = 0;
        try {
            XmlPullParser.Event eventType;
            eventType = parser.getEventType();
            while (true) {
                // Smack's parser gives names for element events only.
                String name = eventType == XmlPullParser.Event.START_ELEMENT || eventType == XmlPullParser.Event.END_ELEMENT ? parser.getName() : null;
                // Start and end events
                if (eventType != XmlPullParser.Event.START_ELEMENT) {
                    // Stopping on the end tag at the entry depth leaves the parser on the
                    // extension's closing tag and skips nested end tags.
                    if (eventType == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth) {
                        break;
                    }
                } else {
                    if (name.equalsIgnoreCase("deliveredAt")) {
                        String attr = parser.getAttributeValue(null, "time");
                        try {
                            // Long.parseLong(null) also throws NumberFormatException, so the catch
                            // covers an absent attribute.
                            deliveredAt = Long.parseLong(attr);
                        } catch (NumberFormatException ignored) {
                            // A missing or non-numeric time keeps the previous value.
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = new StringBuilder("Presence Data Processing Exception : ");
            CoreUtils.logException(e, builder);
            // The same exception is rethrown after logging, so the caller still sees the failure.
            throw e;
        }
        DeliveredAtExtensionElement element = new DeliveredAtExtensionElement();
        element.setDeliveredAt(deliveredAt);
        return element;
    }
}
