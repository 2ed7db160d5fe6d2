/*
 * Animator listener that forwards each animated float to the drawable held by a
 * BottomSheetBehavior.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.SheetShapeDrawable;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final BottomSheetBehavior behavior;

   public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
      this.behavior = behavior;
   }

   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      // The cast requires a float-valued animator; an animator producing other values throws
      // ClassCastException.
      float value = (Float)valueAnimator.getAnimatedValue();
      SheetShapeDrawable drawable = this.behavior.i;
      // A behavior without this drawable simply ignores the update.
      if (drawable != null) {
         drawable.setInterpolation(value);
      }

   }
}
