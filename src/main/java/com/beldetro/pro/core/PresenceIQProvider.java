/*
 * Parses an IQ payload for Smack by walking pull-parser events from the current position to the IQ
 * element's own end tag. Each presence start tag becomes a UserPresence built from its from,
 * lastActiveAt and status attributes, and the list is returned inside a new PresenceIQ. Parser and
 * IO errors are logged, then rethrown.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.models.UserPresence;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class PresenceIQProvider extends IQProvider<PresenceIQ> {

    private static final String TAG = "PresenceIQProvider";

    @Override
    public PresenceIQ parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        List<UserPresence> userPresences = new ArrayList<>();

        try {
            XmlPullParser.Event eventType = xmlPullParser.getEventType();
            do {
                // The name is only read for start and end tags, so the START_ELEMENT case below
                // never sees a null name.
                String name = eventType == XmlPullParser.Event.START_ELEMENT || eventType == XmlPullParser.Event.END_ELEMENT ? xmlPullParser.getName() : null;

                // Stop once the closing tag of the IQ element itself is reached.
                if (eventType == XmlPullParser.Event.END_ELEMENT && xmlPullParser.getDepth() == i) {
                    break;
                }

                switch (eventType) {
                    case START_ELEMENT:
                        // The match ignores case and counts presence elements at any depth. All
                        // other elements and text events are passed over.
                        if (name.equalsIgnoreCase("presence")) {
                            String from = xmlPullParser.getAttributeValue(null, "from");

                            UserPresence userPresence = new UserPresence();
                            userPresence.setJid(from);
                            // A missing or non-numeric lastActiveAt is left unset.
                            try {
                                userPresence.setLastActiveAt(Long.parseLong(xmlPullParser.getAttributeValue(null, "lastActiveAt")));
                            } catch (NumberFormatException ignored) {
                            }
                            userPresence.setStatus(xmlPullParser.getAttributeValue(null, "status"));

                            userPresences.add(userPresence);

                        }
                }

                // The only exits are the depth check above or an exception.
                eventType = xmlPullParser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            CoreUtils.logException(e, new StringBuilder("Presence Data Processing Exception : "));
            // Rethrowing means the caller gets the failure rather than a partial list.
            throw e;
        }

        PresenceIQ iq = new PresenceIQ(null,null);
        // Presences keep document order.
        iq.setUserPresences(userPresences);

        return iq;
    }
}
