/*
 * A click listener whose behavior is chosen by an integer mode. The two shared instances use modes
 * 0 and 1, and no mode changes any state on click.
 */
package app.view;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public static final ModeClickListener DEFAULT_MODE = new ModeClickListener(0);

    public static final ModeClickListener ALT_MODE = new ModeClickListener(1);

    public final int mode;

    public ModeClickListener(int _mode) {
        mode = _mode;
    }


    @Override
    public final void onClick(View view) {
        // Mode 0 and every other value both return at once without touching the view.
        switch (mode) {
            case 0: {
                // only reads the flag; the value is not used
                int flags = BaseBottomSheet.DEFAULT_FLAGS;
                return;
            }
            default:
                return;
        }
    }
}
