package com.google.android.play.core.assetpacks.internal;

import android.os.IBinder;

/**
 * Stand-in: Play Core's asset-pack service-connection helper under the name the shrinker gave it
 * (h9.k_2). The shrinker merged its binder-to-interface step into
 * feature.prefs.ChatRequestInputAdapter; Play Core is not on the class path, so only the member
 * that class overrides stands here: b(binder) turns a service binder into the service interface.
 */
public interface k_2 {
    Object b(IBinder binder);
}
