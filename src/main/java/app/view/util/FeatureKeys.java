/*
 * Static lookups that turn small int codes into string keys, display names and Paint stroke caps,
 * plus two helpers that delegate to Enums.values with counts 4 and 3. Several lookups treat code 0
 * as invalid and throw, while other out-of-range codes fall back to a default value.
 */
package app.view.util;

import android.graphics.Paint;

import enums.Enums;

public final class FeatureKeys {
    public static int[] fourCodes() {
        return Enums.values(4);
    }

    public static String categoryName(int category) {
        if (category == 1) {
            return "issue";
        }
        if (category == 2) {
            return "profession";
        }
        if (category == 3) {
            return "education";
        }
        if (category != 4) {
            // Any code outside 1 to 4, zero and negatives included, raises a NullPointerException.
            throw null;
        }
        return "age_range";
    }

    public static String concatThree(int separator, String mod, String spec, String ua) {
        // The int only sets the builder's initial capacity and is not written into the result,
        // which is mod + spec + ua.
        return new StringBuilder(separator).append(mod).append(spec).append(ua).toString();
    }

    public static String displayName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "AgeRange" : "Education" : "Profession" : "Issues";
    }

    public static String featureKey(int str) {
        if (str == 0) {
            throw null;
        }
        // Shifts the 1-based code to 0-based: 1 maps to integrity_detect, 2 to app_event_pred, and
        // any other nonzero code to Unknown.
        int i = str - 1;
        if (i == 0) {
            return "integrity_detect";
        }
        if (i != 1) {
            return "Unknown";
        }
        return "app_event_pred";
    }

    public static Paint.Cap paintCap(int strokeCap) {
        if (strokeCap == 0) {
            throw null;
        }
        int index = strokeCap - 1;
        if (index == 0) {
            return Paint.Cap.BUTT;
        }
        // Every nonzero code other than 1 and 2, such as 3 or -1, falls through to SQUARE.
        if (index != 1) {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.ROUND;
    }

    public static String mtmlKey(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        if (i2 != 1) {
            return null;
        }
        return "MTML_APP_EVENT_PRED";
    }

    public static int[] threeCodes() {
        return Enums.values(3);
    }

    public FeatureKeys() {
    }
}
