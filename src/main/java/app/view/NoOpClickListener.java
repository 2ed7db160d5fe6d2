package app.view;

import android.view.View;

/**
 * This holds no state, so the one shared instance serves every view.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // only reads the flag; the value is not used
        int flags = BaseFragment.DEFAULT_FLAGS;
    }
}
