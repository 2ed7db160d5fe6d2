// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import android.content.Context;

public class PreferenceHelper {
    private static final String PREFS = "beldetro_sdk";

    public static void saveLastDeliveredMessageId(int id) {
        Context context = BeldeTro.getContext();
        if (context != null)
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("lastDeliveredMessageId", id).apply();
    }
}
