package com.beldetro.pro.extensions;

import android.support.v4.media.StringBuilders;

import com.beldetro.pro.core.CoreUtils;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.User;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UserExtensionProvider extends ExtensionElementProvider<UserExtensionElement> {

    private static final String TAG = "UserExtensionProvider";

    @Override
    public UserExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        User user = null;
        String text = null;
        try {
            int eventType;
            eventType = parser.getEventType();
            while (true) {
                String name = parser.getName();
                // 2 is START_TAG, 3 is END_TAG, 4 is TEXT
                if (eventType != 2) {
                    if (eventType == 3) {
                        // Checked before the depth test, so a user element closing at initialDepth
                        // is still parsed before the loop ends.
                        if (name.equalsIgnoreCase("user")) {
                            user = User.fromJson(text);
                        }
                        // Any end tag at initialDepth ends parsing, whatever its name.
                        if (parser.getDepth() == initialDepth) {
                            break;
                        }
                    } else if (eventType == 4) {
                        // Only the latest text event is kept, so User.fromJson gets the last text
                        // seen before the user end tag.
                        text = parser.getText();
                    }
                } else {
                    Logger.error(TAG, "START_TAG " + name);
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            StringBuilder builder = StringBuilders.newBuilder("User Data Processing Exception : ");
            CoreUtils.logError(e, builder);
        }
        UserExtensionElement element = new UserExtensionElement();
        element.setUser(user);
        return element;
    }

}
