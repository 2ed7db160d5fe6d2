/*
 * Static lookups from small int codes to Paint joins, plan names, input and alignment names, plus
 * list and string helpers. The two plan lookups differ on bad codes: planName throws while
 * planLabel returns the text "null". eightStates and threeStates delegate to Enums.values.
 */
package app.view.util;

import android.graphics.Paint;

import androidx.fragment.app.Fragment;

import enums.Enums;

import java.util.List;

public final class UiConstants {
    public static Paint.Join joinOf(int joinIndex) {
        // 0 raises NullPointerException, 1 to 3 map to MITER, ROUND and BEVEL, and any other code
        // returns a null reference that callers have to check for.
        if (joinIndex == 0) {
            throw null;
        }
        if (joinIndex == 1) {
            return Paint.Join.MITER;
        }
        if (joinIndex == 2) {
            return Paint.Join.ROUND;
        }
        if (joinIndex != 3) {
            return null;
        }
        return Paint.Join.BEVEL;
    }

    public static String planName(int planIndex) {
        if (planIndex == 1) {
            return "FREE";
        }
        if (planIndex == 2) {
            return "MONTHLY";
        }
        if (planIndex == 3) {
            return "TRIAL";
        }
        if (planIndex == 4) {
            return "COMBO";
        }
        if (planIndex == 5) {
            return "YEARLY";
        }
        if (planIndex == 6) {
            return "FOREVER";
        }
        if (planIndex == 7) {
            return "FREE_FOREVER";
        }
        if (planIndex == 8) {
            return "UNKNOWN";
        }
        // Codes outside 1 to 8 raise NullPointerException.
        throw null;
    }

    public static int[] eightStates() {
        return Enums.values(8);
    }

    public static int[] threeStates() {
        return Enums.values(3);
    }

    public static Object fromEnd(List list, int k) {
        // Indexes from the end: k = 1 gives the last element and k = size gives the first; k of 0
        // or above size throws IndexOutOfBoundsException.
        return list.get(list.size() - k);
    }

    public static String concatFragment(String value, Fragment order, String in) {
        // The Fragment becomes text through string concatenation, that is its toString, or "null"
        // when it is null.
        return value + order + in;
    }

    public UiConstants() {
    }

    public static String planLabel(int i) {
        if (i == 1) {
            return "FREE";
        }
        if (i == 2) {
            return "MONTHLY";
        }
        if (i == 3) {
            return "TRAIL";
        }
        if (i == 4) {
            return "COMBO";
        }
        if (i == 5) {
            return "YEARLY";
        }
        if (i == 6) {
            return "FOREVER";
        }
        if (i == 7) {
            return "FREE_FOREVER";
        }
        if (i == 8) {
            return "UNKNOWN";
        }
        return "null";
    }

    public static String inputType(int i) {
        // Only code 1 has a name; every other code gives the text "null".
        return i != 1 ? "null" : "INPUT_EDIT_TEXT";
    }

    public static String alignmentName(int typeKey) {
        if (typeKey == 1) {
            return "UNKNOWN";
        }
        if (typeKey == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (typeKey == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (typeKey == 4) {
            return "LEFT";
        }
        if (typeKey == 5) {
            return "RIGHT";
        }
        if (typeKey == 6) {
            return "TOP";
        }
        if (typeKey == 7) {
            return "BOTTOM";
        }
        if (typeKey == 8) {
            return "BASELINE";
        }
        return "null";
    }
}
