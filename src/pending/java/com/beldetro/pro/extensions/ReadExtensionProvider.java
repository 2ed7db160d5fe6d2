package com.beldetro.pro.extensions;

import android.support.v4.media.StringBuilders;

import com.beldetro.pro.core.CoreUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadExtensionProvider extends ExtensionElementProvider<ReadExtensionElement> {
    @Override
    public ReadExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        String messageId = null;
        // All three stay null unless a read element is seen.
        String receiverId = messageId;
        String receiverType = messageId;
        try {
            int eventType;
            eventType = parser.getEventType();
            while (true) {
                String name = parser.getName();
                // 2 is START_TAG, 3 is END_TAG
                if (eventType != 2) {
                    if (eventType == 3 && parser.getDepth() == initialDepth) {
                        // Stops only at the end tag at initialDepth, so nested elements do not end
                        // parsing early.
                        break;
                    }
                } else {
                    // Case-insensitive match. A repeated read element overwrites all three values,
                    // and a missing attribute yields null.
                    if (name.equalsIgnoreCase("read")) {
                        messageId = parser.getAttributeValue(null, "id");
                        receiverId = parser.getAttributeValue(null, "receiverId");
                        // The type attribute is stored as receiverType.
                        receiverType = parser.getAttributeValue(null, "type");
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = StringBuilders.newBuilder("Presence Data Processing Exception : ");
            CoreUtils.logError(e, builder);
        }
        ReadExtensionElement element = new ReadExtensionElement();
        element.setMessageId(messageId);
        element.setReceiverId(receiverId);
        element.setReceiverType(receiverType);
        return element;
    }
}
