package com.beldetro.pro.extensions;

import android.support.v4.media.StringBuilders;

import com.beldetro.pro.core.CoreUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeliveredAtExtensionProvider extends ExtensionElementProvider<DeliveredAtExtensionElement> {
    @Override
    public DeliveredAtExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        long deliveredAt = 0;
        try {
            int eventType;
            // Starts from the current event, so the provider's own opening tag is handled as a
            // start tag too.
            eventType = parser.getEventType();
            while (true) {
                String name = parser.getName();
                // 2 is START_TAG, 3 is END_TAG
                if (eventType != 2) {
                    // Only the end tag at initialDepth stops the loop; end tags of nested elements
                    // are passed over.
                    if (eventType == 3 && parser.getDepth() == initialDepth) {
                        break;
                    }
                } else {
                    // Case-insensitive match; a later deliveredAt element overwrites an earlier
                    // time.
                    if (name.equalsIgnoreCase("deliveredAt")) {
                        String attr = parser.getAttributeValue(null, "time");
                        deliveredAt = Long.parseLong(attr);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = StringBuilders.newBuilder("Presence Data Processing Exception : ");
            CoreUtils.logError(e, builder);
        }
        DeliveredAtExtensionElement element = new DeliveredAtExtensionElement();
        element.setDeliveredAt(deliveredAt);
        return element;
    }
}
