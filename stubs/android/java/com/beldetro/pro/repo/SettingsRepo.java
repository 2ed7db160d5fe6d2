// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.repo;

import com.beldetro.pro.core.Settings;

public class SettingsRepo {
    private static Settings settings;

    /** Null until BeldeTro.init has run. */
    public static Settings getSettings() {
        return settings;
    }

    public static void saveSettings(Settings value) {
        settings = value;
    }
}
