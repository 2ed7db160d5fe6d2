/*
 * Reacts to ExoPlayer control-view visibility changes. When the controls become visible, it sets
 * full opacity at once on up to three given views, and on the root of the owner when that owner is
 * a BaseReactionsBinding. Other visibility values change nothing.
 */
package app.media;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.binding2.BaseReactionsBinding;

public final class ControlsVisibilityListener implements com.google.android.exoplayer2.ui.StyledPlayerControlView.VisibilityListener {
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    /**
     * Untyped; used only when it is a BaseReactionsBinding, otherwise the root-view step is
     * skipped.
     */
    public final Object owner;

    public ControlsVisibilityListener(View primaryView, View secondaryView, View tertiaryView, Object owner) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // The fields are read into locals once, and any of them may be null.
        View primaryView = this.primaryView;
        View secondaryView = this.secondaryView;
        View tertiaryView = this.tertiaryView;
        Object owner = this.owner;
        // 0 is View.VISIBLE. GONE or INVISIBLE fall through with no effect, so this listener never
        // fades views out.
        if (visibility == 0) {
            if (primaryView != null) {
                // A duration of 0 makes alpha jump to 1 instead of fading. A null view is skipped,
                // and the other views are still handled.
                ViewPropertyAnimator animate = primaryView.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(0);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            }
            if (secondaryView != null) {
                ViewPropertyAnimator animate = secondaryView.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(0);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            }
            if (tertiaryView != null) {
                ViewPropertyAnimator animate = tertiaryView.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(0);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            }
            // Any other owner type, or a null owner, yields no binding and skips this last step.
            BaseReactionsBinding binding = owner instanceof BaseReactionsBinding ? (BaseReactionsBinding) owner : null;
            View bindingView = binding != null ? binding.getRoot() : null;
            if (bindingView != null) {
                ViewPropertyAnimator animate = bindingView.animate();
                if (animate != null) {
                    // The listener is set before alpha and start, so it receives this animation's
                    // callbacks. ViewPropertyAnimator also keeps it for later animations on this
                    // view.
                    ViewPropertyAnimator listener = animate.setListener(new ViewAnimationListener(bindingView));
                    if (listener != null) {
                        ViewPropertyAnimator alpha = listener.alpha(1.0f);
                        if (alpha != null) {
                            ViewPropertyAnimator duration = alpha.setDuration(0);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                }
            }
        }
    }
}
