package com.google.android.play.core.assetpacks.internal;

/**
 * Stand-in: the Play Core internal class (h9.c0_2) whose static field ChatRequestInputAdapter
 * reads before it looks the service interface up (the read only loads the class).
 */
public final class c0_2 {
    public static final int a = 0;

    private c0_2() {
    }
}
