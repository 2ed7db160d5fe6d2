package app.player.controls;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The player control view's layout manager: it animates the controls in and out and handles the
 * clicks of its own buttons. The shrinker merged its listeners into the shared click and animator
 * classes; exoplayer-ui keeps the class itself package-private, so only what those listeners read
 * stands here.
 */
public abstract class PlayerControls {

    /** Views faded together while the controls show or hide; any of them may be absent. */
    @Nullable public View fadeView;
    @Nullable public View fadeContainer;
    @Nullable public View secondFadeContainer;

    /** Moves the controls to the animation's current value. */
    public abstract void applyAnimatedValue(float value);

    /** Handles a click on one of the control buttons. */
    public abstract void onControlClick(View view);

    public static void handleClick(PlayerControls controls, View view) {
        controls.onControlClick(view);
    }
}
