/*
 * Passes a ValueAnimator's animated value on to a PlayerControls owner. Kind 0 hands it to
 * applyAnimationValue, and any other kind uses it directly as the alpha of the background, center
 * and minimal control views.
 */
package app.player.controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PlayerControls owner;

    public FadeAnimatorListener(PlayerControls playerControls, int kind) {
        this.kind = kind;
        this.owner = playerControls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                PlayerControls playerControls = this.owner;
                Objects.requireNonNull(playerControls);
                // The animator must produce Float values; any other animated type makes this cast
                // throw ClassCastException.
                playerControls.applyAnimationValue(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                PlayerControls playerControls2 = this.owner;
                Objects.requireNonNull(playerControls2);
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Each view may be null and is then skipped, so a layout missing one of them still
                // fades the others.
                View view = playerControls2.backgroundView;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                ViewGroup viewGroup = playerControls2.centerControls;
                if (viewGroup != null) {
                    viewGroup.setAlpha(floatValue);
                }
                ViewGroup viewGroup2 = playerControls2.minimalControls;
                if (viewGroup2 != null) {
                    viewGroup2.setAlpha(floatValue);
                    return;
                }
                return;
        }
    }
}
