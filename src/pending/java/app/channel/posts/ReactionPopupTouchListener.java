package app.channel.posts;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import reaction.ReactionPopupWindow;

/**
 * Forwards every touch on the view to the reaction popup.
 */
public final class ReactionPopupTouchListener implements View.OnTouchListener {

  public final ReactionPopupWindow reactionPopup;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    ReactionPopupWindow reactionPopup = this.reactionPopup;
    Intrinsics.h(reactionPopup, "$reactionPopup");
    Intrinsics.g(view, "v");
    Intrinsics.g(motionEvent, "event");
    reactionPopup.onTouch(view, motionEvent);
    // Always returns true, so the event counts as consumed and the view's own touch handling never
    // sees it.
    return true;
  }

  public ReactionPopupTouchListener(ReactionPopupWindow reactionPopup) {
    this.reactionPopup = reactionPopup;
  }
}
