/*
 * Maps transaction type codes 1 to 6 to names; nameOf throws for other codes while nameOrNull
 * returns the text "null". allValues asks Enums.values for six entries.
 */
package app.view.util;

import enums.Enums;

public final class TransactionType {
    public static int[] allValues() {
        return Enums.values(6);
    }

    public static String concat(String message, String remainder, char suffix) {
        // The char is appended as a character, not a number: ("a", "b", '!') gives "ab!".
        return message + remainder + suffix;
    }

    public static String nameOf(int type) {
        if (type == 1) {
            return "DEBIT";
        }
        if (type == 2) {
            return "CREDIT";
        }
        if (type == 3) {
            return "REWARD";
        }
        if (type == 4) {
            return "REDEEM";
        }
        if (type == 5) {
            return "REFUND";
        }
        if (type == 6) {
            return "UNKNOWN";
        }
        // Any code outside 1 to 6 raises NullPointerException.
        throw null;
    }

    public static String nameOrNull(int type) {
        if (type == 1) {
            return "DEBIT";
        }
        if (type == 2) {
            return "CREDIT";
        }
        if (type == 3) {
            return "REWARD";
        }
        if (type == 4) {
            return "REDEEM";
        }
        if (type == 5) {
            return "REFUND";
        }
        if (type != 6) {
            // Unknown codes give the text "null", never a null reference.
            return "null";
        }
        return "UNKNOWN";
    }

    public TransactionType() {
    }
}
