/*
 * Completion callback for a Remote Config fetch that logs whether the task succeeded and then
 * activates the config.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import ui.LoggingKt;

public final class RemoteConfigFetchSuccessListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$this_apply");
        Intrinsics.checkNotNullParameter(task, "it");
        LoggingKt.logInfo(firebaseRemoteConfig, "Firebase Remote Config Fetch Completed: " + task.isSuccessful());
        // Promotes any fetched values to the active ones; the returned task is not awaited.
        firebaseRemoteConfig.activate();
    }
    public RemoteConfigFetchSuccessListener(FirebaseRemoteConfig firebaseRemoteConfig) {
        remoteConfig = firebaseRemoteConfig;
    }
}
