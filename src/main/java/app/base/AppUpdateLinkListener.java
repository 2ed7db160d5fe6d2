/*
 * Opens the update URL from the app update dialog with a VIEW intent, started from the checker's
 * context rather than the dialog's.
 */
package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppUpdateLinkListener implements DialogInterface.OnClickListener {
    public final AppUpdateChecker checker;
    public final String url;

    public AppUpdateLinkListener(AppUpdateChecker appUpdateChecker, String str) {
        this.checker = appUpdateChecker;
        this.url = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUpdateChecker appUpdateChecker = this.checker;
        String str = this.url;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateChecker, "this$0");
        // The URL must not be null; checkNotNull throws a NullPointerException before any intent
        // is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        intent.addFlags(268435456);
        appUpdateChecker.context.startActivity(intent);
    }
}
