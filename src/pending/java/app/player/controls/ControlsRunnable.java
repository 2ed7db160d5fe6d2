/*
 * Runs work posted for a PlayerControls owner, selected by kind. Kind 0 calls refreshControls, 1
 * starts the expand animator and 2 sets animation state 2. Any other kind, such as the 3 posted on
 * layout changes, applies the owner's minimalMode flag to the layout. minimalMode is read when the
 * runnable executes, not when it is posted, so the latest value wins.
 */
package app.player.controls;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calvavo.R;

public final class ControlsRunnable implements Runnable {
    public final int kind;
    public final PlayerControls owner;

    public ControlsRunnable(PlayerControls playerControls, int kind) {
        this.kind = kind;
        this.owner = playerControls;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean minimal = true;
        int bottomMargin = 0;
        switch (kind) {
            case 0:
                this.owner.refreshControls();
                return;
            case 1:
                this.owner.expandAnimator.start();
                return;
            case 2:
                this.owner.setAnimationState(2);
                return;
            default:
                PlayerControls playerControls = this.owner;
                ViewGroup viewGroup = playerControls.minimalControls;
                if (viewGroup != null) {
                    // minimal ends equal to minimalMode; visibility 0 is VISIBLE and 4 is
                    // INVISIBLE, which hides the minimal controls but keeps their space.
                    if (!playerControls.minimalMode) {
                        minimal = false;
                    }
                    viewGroup.setVisibility(minimal ? 0 : 4);
                }
                View view = playerControls.timeBar;
                if (view != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The time bar's bottom margin is 0 in minimal mode and the
                    // exo_styled_progress_margin_bottom dimension in full mode.
                    int dimensionPixelSize = playerControls.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    if (!playerControls.minimalMode) {
                        bottomMargin = dimensionPixelSize;
                    }
                    marginLayoutParams.bottomMargin = bottomMargin;
                    playerControls.timeBar.setLayoutParams(marginLayoutParams);
                    View view2 = playerControls.timeBar;
                    if (view2 instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) view2;
                        if (playerControls.minimalMode) {
                            timeBar.d(true);
                        } else {
                            // In full mode the bar depends on animationState: state 1 calls
                            // d(false), state 3 leaves the bar untouched, and any other state
                            // resets it directly, cancelling K first if it has started.
                            int state = playerControls.animationState;
                            if (state == 1) {
                                timeBar.d(false);
                            } else if (state != 3) {
                                if (timeBar.K.isStarted()) {
                                    timeBar.K.cancel();
                                }
                                timeBar.M = false;
                                timeBar.L = 1.0f;
                                timeBar.invalidate(timeBar.g);
                            }
                        }
                    }
                }
                // Each control view is made visible again unless minimal mode is on and
                // shouldHideInMinimalMode returns true, in which case it becomes INVISIBLE.
                for (View view3 : playerControls.controlViews) {
                    int visibility = 0;
                    if (playerControls.minimalMode && playerControls.shouldHideInMinimalMode(view3)) {
                        visibility = 4;
                    }
                    view3.setVisibility(visibility);
                }
                return;
        }
    }
}
