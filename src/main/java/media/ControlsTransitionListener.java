package media;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import app.ui.binding2.BaseReactionsBinding;

/**
 * Fades up to four views with the player's controls: when the controller leaves the player view
 * they fade out over the transition's duration, when it comes back they return to full opacity.
 * app.media.ControlsVisibilityListener restores the same views on a visibility change.
 */
public final class ControlsTransitionListener implements LayoutTransition.TransitionListener {
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final Object owner;

    public ControlsTransitionListener(View primaryView, View secondaryView, View tertiaryView, Object owner) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.owner = owner;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        float alpha;
        if (transitionType == LayoutTransition.DISAPPEARING) {
            alpha = 0.0f;
        } else if (transitionType == LayoutTransition.APPEARING) {
            alpha = 1.0f;
        } else {
            return;
        }
        long duration = transition.getDuration(transitionType);
        fade(primaryView, alpha, duration);
        fade(secondaryView, alpha, duration);
        fade(tertiaryView, alpha, duration);
        // Only a BaseReactionsBinding owner adds a fourth view, its root.
        if (owner instanceof BaseReactionsBinding) {
            fade(((BaseReactionsBinding) owner).getRoot(), alpha, duration);
        }
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }

    private static void fade(View view, float alpha, long duration) {
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            animate.alpha(alpha).setDuration(duration).start();
        }
    }
}
