/*
 * Injects a MainActivity once, when its context becomes available, through the activity's
 * generated component cast to MainActivityInjector.
 */
package app.base;

import android.content.Context;

import com.calvavo.MainActivity;

public class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the flag before injecting makes any later callback a no-op.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) this.activity);
        }
    }
}
