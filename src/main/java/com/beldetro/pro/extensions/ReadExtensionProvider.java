/*
 * Smack provider that copies a read element's id, receiverId and type attributes into a
 * ReadExtensionElement. Events are pulled from the extension's start tag until its end tag at
 * initialDepth. Each start element named read, in any letter case, overwrites all three values.
 * Parse and I/O failures are logged with a prefix and rethrown.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.core.CoreUtils;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class ReadExtensionProvider extends ExtensionElementProvider<ReadExtensionElement> {
    @Override
    public ReadExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        // All three start as null and stay null when no read element occurs.
        String messageId = null;
        String receiverId = messageId;
        String receiverType = messageId;
        try {
            XmlPullParser.Event eventType;
            eventType = parser.getEventType();
            while (true) {
                // Smack's parser gives names for element events only.
                String name = eventType == XmlPullParser.Event.START_ELEMENT || eventType == XmlPullParser.Event.END_ELEMENT ? parser.getName() : null;
                // Start and end events
                if (eventType != XmlPullParser.Event.START_ELEMENT) {
                    // Only the end tag at the entry depth stops the loop, so nested children are
                    // passed over.
                    if (eventType == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth) {
                        break;
                    }
                } else {
                    if (name.equalsIgnoreCase("read")) {
                        messageId = parser.getAttributeValue(null, "id");
                        receiverId = parser.getAttributeValue(null, "receiverId");
                        // The type attribute is stored as receiverType on the result.
                        receiverType = parser.getAttributeValue(null, "type");
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = new StringBuilder("Presence Data Processing Exception : ");
            CoreUtils.logException(e, builder);
            // Rethrown after logging, so no element is returned for malformed input.
            throw e;
        }
        ReadExtensionElement element = new ReadExtensionElement();
        element.setMessageId(messageId);
        element.setReceiverId(receiverId);
        element.setReceiverType(receiverType);
        return element;
    }
}
