/*
 * Handles a click on the app update dialog. When remote config marks the update as forced, it
 * closes the activity. Otherwise it records in shared preferences that the dialog was shown, how
 * many times it was shown for the current latest version, and which version that was, then
 * dismisses the dialog.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calvavo.MainActivity;

public final class AppUpdateDialogListener implements DialogInterface.OnClickListener {
    public final AppUpdateChecker checker;
    public final Context context;

    public AppUpdateDialogListener(AppUpdateChecker appUpdateChecker, Context context) {
        this.checker = appUpdateChecker;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUpdateChecker appUpdateChecker = this.checker;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateChecker, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        // A forced update finishes the activity without dismissing the dialog and writes no
        // preferences; the context must be a MainActivity here.
        if (appUpdateChecker.appConfig.remoteConfig.getBoolean("app_update_forced")) {
            ((MainActivity) context).finish();
            return;
        }
        String version = appUpdateChecker.appConfig.getLatestVersion();
        int shownCount = appUpdateChecker.preferences.getInt("KEY_APP_UPDATE_DIALOG_SHOWN_COUNT", 0);
        // The shown count restarts when a different version is offered
        if (!kotlin.jvm.internal.Intrinsics.areEqual(version, appUpdateChecker.preferences.getString("KEY_APP_UPDATE_VERSION_NUMBER", ""))) {
            // Example: stored version 2.1 with count 3; if the latest is 2.2 the count resets to 0
            // and 1 is saved, and if it is still 2.1 then 4 is saved.
            shownCount = 0;
        }
        SharedPreferences.Editor editor = appUpdateChecker.preferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("KEY_APP_UPDATE_DIALOG_SHOWN", true);
        editor.putInt("KEY_APP_UPDATE_DIALOG_SHOWN_COUNT", shownCount + 1);
        editor.putString("KEY_APP_UPDATE_VERSION_NUMBER", version);
        // apply() writes the three values together in one commit.
        editor.apply();
        dialogInterface.dismiss();
    }
}
