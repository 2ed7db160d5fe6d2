/*
 * Profile steps coded as the ints 1 to 4, with their display names, and a helper that builds a
 * two-entry map.
 */
package com.beldetro.pro.core;

import java.util.HashMap;

import q.Enums;

public final class ProfileStep {

    public static int[] values() {
        return Enums.ordinals(4);
    }

    /**
     * If both keys are equal, the second value replaces the first and the map has one entry.
     */
    public static HashMap mapOf(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    public static String name(int step) {
        if (step == 1) {
            return "PROFILE";
        }
        if (step == 2) {
            return "TAGS";
        }
        if (step == 3) {
            return "GOOD_FEEDBACKS";
        }
        if (step == 4) {
            return "ALL_COMPLETE";
        }
        // This is the four-letter text "null", not a null reference.
        return "null";
    }
}
