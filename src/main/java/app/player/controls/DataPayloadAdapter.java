package app.player.controls;

import android.view.View;

/**
 * The click handler of the player control view's buttons, merged by the shrinker into
 * ClickListener (kind 1); exoplayer-ui keeps it private, so only the entry that branch calls
 * stands here.
 */
public abstract class DataPayloadAdapter {

    /** Handles a click on one of the control buttons. */
    public abstract void onControlClick(View view);

    public static void handleClick(DataPayloadAdapter handler, View view) {
        handler.onControlClick(view);
    }
}
