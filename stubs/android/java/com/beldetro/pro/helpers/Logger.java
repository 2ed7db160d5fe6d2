// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.helpers;

import android.util.Log;

public class Logger {
    private static final String TAG = "BeldeTro";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static boolean isDev() {
        return false;
    }

    /** Also turns Smack's stanza debugger on; off here. */
    public static boolean isLogsEnabled() {
        return false;
    }
}
