/*
 * Converts message status codes 1 to 9 to their names and back. fromName and toName are inverses
 * over that range, e.g. fromName("SENT") gives 2 and toName(2) gives "SENT"; toNameOrNull gives
 * the same names but returns the text "null" instead of throwing for unknown codes.
 */
package app.view.util;

import java.util.Objects;

public final class SentMessageStatus {
    public static String concatWithCapacity(int i, String name, int status) {
        // i only sets the builder's initial capacity; status is appended in decimal, so ("SENT",
        // 2) yields "SENT2".
        return new StringBuilder(i).append(name).append(status).toString();
    }

    public static int fromName(String name) {
        // A null name fails here with NullPointerException before any comparison; the matching
        // below is exact and case-sensitive, so "sent" is rejected.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("PROCESSING")) {
            return 1;
        }
        if (name.equals("SENT")) {
            return 2;
        }
        if (name.equals("FAILED_UNKNOWN")) {
            return 3;
        }
        if (name.equals("FAILED_PROFANITY")) {
            return 4;
        }
        if (name.equals("FAILED_AFTER_RETRY")) {
            return 5;
        }
        if (name.equals("TO_IGNORE")) {
            return 6;
        }
        if (name.equals("FAILED_DUE_TO_NETWORK")) {
            return 7;
        }
        if (name.equals("DELIVERED")) {
            return 8;
        }
        if (name.equals("READ")) {
            return 9;
        }
        // Any unmatched name ends here with IllegalArgumentException whose message ends with that
        // name.
        throw new IllegalArgumentException("No enum constant com.example.appdata.chat.SentMessageStatus.".concat(name));
    }

    public static String toName(int status) {
        if (status == 1) {
            return "PROCESSING";
        }
        if (status == 2) {
            return "SENT";
        }
        if (status == 3) {
            return "FAILED_UNKNOWN";
        }
        if (status == 4) {
            return "FAILED_PROFANITY";
        }
        if (status == 5) {
            return "FAILED_AFTER_RETRY";
        }
        if (status == 6) {
            return "TO_IGNORE";
        }
        if (status == 7) {
            return "FAILED_DUE_TO_NETWORK";
        }
        if (status == 8) {
            return "DELIVERED";
        }
        if (status == 9) {
            return "READ";
        }
        // Codes outside 1 to 9, including 0, raise NullPointerException.
        throw null;
    }

    public static String toNameOrNull(int status) {
        if (status == 1) {
            return "PROCESSING";
        }
        if (status == 2) {
            return "SENT";
        }
        if (status == 3) {
            return "FAILED_UNKNOWN";
        }
        if (status == 4) {
            return "FAILED_PROFANITY";
        }
        if (status == 5) {
            return "FAILED_AFTER_RETRY";
        }
        if (status == 6) {
            return "TO_IGNORE";
        }
        if (status == 7) {
            return "FAILED_DUE_TO_NETWORK";
        }
        if (status == 8) {
            return "DELIVERED";
        }
        if (status != 9) {
            // Unknown codes give the text "null" rather than a null reference.
            return "null";
        }
        return "READ";
    }

    public SentMessageStatus() {
    }
}
