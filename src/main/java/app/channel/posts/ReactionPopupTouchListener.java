/*
 * Touch listener that hands every event on the view to a ReactionPopup and always returns true, so
 * the view consumes the whole gesture and its own touch handling does not run.
 */
package app.channel.posts;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.github.pgreze.reactions.ReactionPopup;

public final class ReactionPopupTouchListener implements View.OnTouchListener {

  public final ReactionPopup reactionPopup;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    ReactionPopup reactionPopup = this.reactionPopup;
    Intrinsics.checkNotNullParameter(reactionPopup, "$reactionPopup");
    Intrinsics.checkNotNullExpressionValue(view, "v");
    Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
    reactionPopup.onTouch(view, motionEvent);
    return true;
  }

  public ReactionPopupTouchListener(ReactionPopup reactionPopup) {
    this.reactionPopup = reactionPopup;
  }
}
