package app.analytics2;

import android.util.Log;

public final class  ShareLog {

    public static void logWithTag(String str, int i, String tag) {

        // The number is appended without a separator, so "count=" and 3 log as "count=3".
        Log.d(tag, str + i);
    }

    // Maps a share target ordinal (1-4) to its name; any other value throws.
    public static String shareTargetName(int i) {

        if (i == 1) {
            return "DEFAULT";
        }
        if (i == 2) {
            return "INSTAGRAM";
        }
        if (i == 3) {
            return "LINKEDIN";
        }
        if (i != 4) {
            // throw null raises a NullPointerException.
            throw null;
        }
        return "TWITTER";
    }

}
