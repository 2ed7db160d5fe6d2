/*
 * Keeps the player's settings popup placed when the view it is anchored to changes size; a layout
 * pass that keeps both width and height is ignored, and otherwise a showing settings window is
 * moved inside the player's right edge, its bottom one margin above the anchor's bottom.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {

  public final StyledPlayerControlView playerView;

  public PopupLayoutChangeListener(StyledPlayerControlView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
      return;
    }
    if (playerView.settingsWindow.isShowing()) {
      playerView.s();
      int xOffset = playerView.getWidth() - playerView.settingsWindow.getWidth() - playerView.settingsWindowMargin;
      int yOffset = -playerView.settingsWindow.getHeight() - playerView.settingsWindowMargin;
      // Passing -1 for width and height keeps the popup's current size.
      playerView.settingsWindow.update(view, xOffset, yOffset, -1, -1);
    }
  }
}
