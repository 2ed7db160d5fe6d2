/*
 * Smack provider that rebuilds a User from the JSON text of a user element and wraps it in a
 * UserExtensionElement. Pull events are walked from the extension's start tag. Text events are
 * stored, and at each end tag named user, in any letter case, the stored text is converted with
 * User.fromJson. The loop stops at the end tag at initialDepth, and parse or I/O errors are logged
 * and rethrown.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.User;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class UserExtensionProvider extends ExtensionElementProvider<UserExtensionElement> {

    private static final String TAG = "UserExtensionProvider";

    @Override
    public UserExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        User user = null;
        // Holds only the latest text event and is never cleared, so fromJson gets whatever text
        // came last before the user end tag, or null if there was none.
        String text = null;
        try {
            XmlPullParser.Event eventType;
            eventType = parser.getEventType();
            while (true) {
                // Smack's parser gives names for element events only.
                String name = eventType == XmlPullParser.Event.START_ELEMENT || eventType == XmlPullParser.Event.END_ELEMENT ? parser.getName() : null;
                // Start, end and text events
                if (eventType != XmlPullParser.Event.START_ELEMENT) {
                    if (eventType == XmlPullParser.Event.END_ELEMENT) {
                        // This is checked before the depth test, so a user element that is the
                        // extension root is still converted before the loop exits.
                        if (name.equalsIgnoreCase("user")) {
                            user = User.fromJson(text);
                        }
                        if (parser.getDepth() == initialDepth) {
                            break;
                        }
                    } else if (eventType == XmlPullParser.Event.TEXT_CHARACTERS) {
                        text = parser.getText();
                    }
                } else {
                    // Each start tag is logged at error level and otherwise ignored.
                    Logger.error(TAG, "START_TAG " + name);
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = new StringBuilder("User Data Processing Exception : ");
            CoreUtils.logException(e, builder);
            // The same exception is rethrown after logging, so the caller sees the failure.
            throw e;
        }
        UserExtensionElement element = new UserExtensionElement();
        element.setUser(user);
        return element;
    }

}
