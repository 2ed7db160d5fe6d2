/*
 * String-building helpers that append into a caller's StringBuilder, and a lookup naming states 1
 * to 10.
 */
package app.view.util;

public final class InflaterState {
    public static String appendWithChar(StringBuilder suffix, Object obj, char separator) {
        // Mutates the caller's builder; the returned string is a snapshot, so later appends to the
        // builder do not change it.
        suffix.append(obj);
        suffix.append(separator);
        return suffix.toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String stateName(int state) {
        if (state == 1) {
            return "HEADER";
        }
        if (state == 2) {
            return "HEADER_EXTRA_LEN";
        }
        if (state == 3) {
            return "HEADER_EXTRA";
        }
        if (state == 4) {
            return "HEADER_NAME";
        }
        if (state == 5) {
            return "HEADER_COMMENT";
        }
        if (state == 6) {
            return "HEADER_CRC";
        }
        if (state == 7) {
            return "INITIALIZE_INFLATER";
        }
        if (state == 8) {
            return "INFLATING";
        }
        if (state == 9) {
            return "INFLATER_NEEDS_INPUT";
        }
        // Codes outside 1 to 10 return the four-letter text "null", not a null reference, so the
        // result can be concatenated without a check.
        if (state != 10) {
            return "null";
        }
        return "TRAILER";
    }

    public InflaterState() {
    }
}
