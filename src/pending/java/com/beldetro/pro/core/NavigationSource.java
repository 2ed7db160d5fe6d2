/*
 * Navigation sources coded as ints 1 to 4 with string values, a lookup by string that falls back
 * to 4, and small arithmetic, hashing, resource-string and map helpers.
 */
package com.beldetro.pro.core;

import com.calvavo.inspire.post.InspirePostDetailFragment;

import j4.NullChecks;

import java.util.HashMap;

import app.result2.Item;

import q.Enums;

public final class NavigationSource {

    // Falls back to 4 ("error") when no source matches.
    public static int fromString(String value) {
        for (int source : values()) {
            // A null value never equals any source string, so it falls through to 4.
            if (getValue(source).equals(value)) {
                return source;
            }
        }
        return 4;
    }

    public static int[] values() {
        return Enums.ordinals(4);
    }

    public static String getValue(int source) {
        if (source == 1) {
            return "homescreen";
        }
        if (source == 2) {
            return "browser";
        }
        if (source == 3) {
            return "deeplink";
        }
        if (source != 4) {
            // Any code outside 1 to 4 raises a NullPointerException.
            throw null;
        }
        return "error";
    }

    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        // The multiply happens before the truncating division. For example, 7, 3, 2 and 1 give 21
        // / 2 + 1 = 11.
        return value * numerator / denominator + offset;
    }

    public static int hashCombine(Item item, int offset, int factor) {
        return (item.hashCode() + offset) * factor;
    }

    /**
     * The value is passed to NullChecks.checkNotNull first. The string is then loaded from the
     * fragment's resources by resId and is checked the same way with resultMessage.
     */
    public static String getCheckedString(String value, String valueMessage, InspirePostDetailFragment fragment,
            int resId, String resultMessage) {
        NullChecks.checkNotNull(value, valueMessage);
        String string = fragment.getString(resId);
        NullChecks.checkNotNull(string, resultMessage);
        return string;
    }

    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
