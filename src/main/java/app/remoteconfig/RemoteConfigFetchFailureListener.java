/*
 * Failure callback for a Remote Config fetch task that logs a fixed message through
 * logCrashlyticsMessage. It uses the stored config as the receiver and does nothing else with the
 * exception.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import ui.LoggingKt;

public final class RemoteConfigFetchFailureListener implements OnFailureListener {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchFailureListener(FirebaseRemoteConfig firebaseRemoteConfig) {
        remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final void onFailure(Exception exc) {
        FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$this_apply");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The exception is only null-checked; its details are not passed to the log.
        LoggingKt.logCrashlyticsMessage(firebaseRemoteConfig, "Firebase Remote Config Fetch Failed");
    }
}
