/*
 * Checks on each layout change whether the player controls fit in full form, switches minimal mode
 * when the answer changes, and re-flows the buttons when the width changes. Both updates are
 * posted rather than run inline, so they execute after the current layout pass.
 */
package app.player.controls;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlayerControls owner;

    public LayoutChangeListener(PlayerControls playerControls) {
        this.owner = playerControls;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerControls playerControls = this.owner;
        // Both sizes are the root view's content area, excluding its padding.
        int width = (playerControls.rootView.getWidth() - playerControls.rootView.getPaddingLeft()) - playerControls.rootView.getPaddingRight();
        int height = (playerControls.rootView.getHeight() - playerControls.rootView.getPaddingBottom()) - playerControls.rootView.getPaddingTop();
        int centerWidth = PlayerControls.widthWithMargins(playerControls.centerControls);
        ViewGroup viewGroup = playerControls.centerControls;
        int horizontalPadding = viewGroup != null ? viewGroup.getPaddingLeft() + viewGroup.getPaddingRight() : 0;
        int centerContentWidth = centerWidth - horizontalPadding;
        int centerHeight = PlayerControls.heightWithMargins(playerControls.centerControls);
        ViewGroup viewGroup2 = playerControls.centerControls;
        int verticalPadding = viewGroup2 != null ? viewGroup2.getPaddingTop() + viewGroup2.getPaddingBottom() : 0;
        int centerContentHeight = centerHeight - verticalPadding;
        int timeAndOverflowWidth = PlayerControls.widthWithMargins(playerControls.timeView) + PlayerControls.widthWithMargins(playerControls.overflowButton);
        int max = Math.max(centerContentWidth, timeAndOverflowWidth);
        // Example: content 400×200, center content 300×80, time plus overflow 120 wide, bottom bar
        // 48 high. Full mode needs width above 300 and height above 176, so this case stays full;
        // a height of 176 or less switches to minimal.
        int minHeight = (PlayerControls.heightWithMargins(playerControls.bottomBar) * 2) + centerContentHeight;
        // Minimal mode is used when the full controls do not fit into the available space.
        boolean minimal = true;
        if (width > max && height > minHeight) {
            minimal = false;
        }
        // ControlsRunnable kind 3 is posted only when the mode actually flips, not on every layout
        // pass.
        if (playerControls.minimalMode != minimal) {
            playerControls.minimalMode = minimal;
            view.post(new ControlsRunnable(playerControls, 3));
        }
        // Overflow is recomputed only in full mode and only when this view's width differs from
        // its previous layout.
        boolean widthChanged = right - left != oldRight - oldLeft;
        if (!playerControls.minimalMode && widthChanged) {
            view.post(new OverflowRunnable(playerControls, 1));
        }
    }
}
