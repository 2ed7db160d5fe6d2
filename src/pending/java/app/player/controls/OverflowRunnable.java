/*
 * Runs work posted for a PlayerControls owner. Kind 0 starts the collapse animator. Any other kind
 * moves control buttons between the basic bar and the overflow container so the basic bar fits the
 * root view's content width. It first pulls every overflowed button back, then measures and pushes
 * buttons from the front into overflow until the rest fit. When everything fits, it hides the
 * extra controls panel if that panel is showing.
 */
package app.player.controls;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverflowRunnable implements Runnable {
    public final int kind;
    public final PlayerControls owner;

    public OverflowRunnable(PlayerControls playerControls, int kind) {
        this.kind = kind;
        this.owner = playerControls;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                this.owner.collapseAnimator.start();
                return;
            default:
                PlayerControls playerControls = this.owner;
                // Without both button containers, nothing is moved.
                if (playerControls.basicControls != null && playerControls.extraControls != null) {
                    int width = (playerControls.rootView.getWidth() - playerControls.rootView.getPaddingLeft()) - playerControls.rootView.getPaddingRight();
                    // Moves every child of extraControls except its last back to the front of
                    // basicControls; taking the second-to-last child each time and inserting at 0
                    // keeps their order. Example: extra [A, B, X] becomes basic [A, B, ...] and
                    // extra [X].
                    while (playerControls.extraControls.getChildCount() > 1) {
                        View childAt = playerControls.extraControls.getChildAt(playerControls.extraControls.getChildCount() - 2);
                        playerControls.extraControls.removeViewAt(playerControls.extraControls.getChildCount() - 2);
                        playerControls.basicControls.addView(childAt, 0);
                    }
                    View view = playerControls.overflowButton;
                    if (view != null) {
                        // 8 is GONE, so the overflow button takes no space while the basic bar is
                        // measured.
                        view.setVisibility(8);
                    }
                    // Required width is the time view plus every basic child except the last one.
                    int requiredWidth = PlayerControls.widthWithMargins(playerControls.timeView);
                    int childCount = playerControls.basicControls.getChildCount() - 1;
                    for (int i = 0; i < childCount; i++) {
                        requiredWidth += PlayerControls.widthWithMargins(playerControls.basicControls.getChildAt(i));
                    }
                    // When too wide, the overflow button is shown (0 is VISIBLE) and its width is
                    // added, then children are taken from the front until the rest fit. Example:
                    // width 300, time view 60 and five 50-wide children give 310; overflow 40
                    // makes 350, and removing one child gives 300, which fits, so one child moves.
                    if (requiredWidth > width) {
                        View view2 = playerControls.overflowButton;
                        if (view2 != null) {
                            view2.setVisibility(0);
                            requiredWidth += PlayerControls.widthWithMargins(playerControls.overflowButton);
                        }
                        ArrayList arrayList = new ArrayList();
                        while (true) {
                            if (index >= childCount) {
                                break;
                            }
                            View childAt2 = playerControls.basicControls.getChildAt(index);
                            requiredWidth -= PlayerControls.widthWithMargins(childAt2);
                            arrayList.add(childAt2);
                            if (requiredWidth <= width) {
                                break;
                            }
                            index++;
                        }
                        if (!arrayList.isEmpty()) {
                            playerControls.basicControls.removeViews(0, arrayList.size());
                            index = 0;
                            while (index < arrayList.size()) {
                                // Moved children are inserted before extraControls' last child, in
                                // their original order.
                                playerControls.extraControls.addView((View) arrayList.get(index), playerControls.extraControls.getChildCount() - 1);
                                index++;
                            }
                            return;
                        }
                        return;
                    }
                    // When everything fits, a visible extra panel is hidden by cancelling the show
                    // animation and starting the hide one, unless hiding is already in progress.
                    ViewGroup viewGroup = playerControls.extraControlsPanel;
                    if (viewGroup != null && viewGroup.getVisibility() == 0 && !playerControls.overflowHideAnimator.isStarted()) {
                        playerControls.overflowShowAnimator.cancel();
                        playerControls.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
