/*
 * Window-insets listener that records inset values on a BottomSheetBehavior and pads the sheet
 * view according to the behavior's flags. It then returns the insets unchanged for further
 * dispatch.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insetcompat.InsetsWrapper;

import insetutils.WindowInsetsHelper;

public class BottomSheetInsetsListener implements WindowInsetsHelper.InsetsListener {
   public final BottomSheetBehavior behavior;
   public final boolean restoreSheetPosition;

   public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean restoreSheetPosition) {
      this.behavior = behavior;
      this.restoreSheetPosition = restoreSheetPosition;
   }

   @Override
   public InsetsWrapper onApplyInsets(View view, InsetsWrapper windowInsetsCompat, WindowInsetsHelper.InitialPadding initialPadding) {
      this.behavior.s = windowInsetsCompat.getInsetTop();
      boolean isRtl = WindowInsetsHelper.isLayoutRtl(view);
      // Starts from the current padding, so sides whose flag is off keep their existing value.
      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      BottomSheetBehavior sheetBehavior = this.behavior;
      if (sheetBehavior.n_2) {
         sheetBehavior.r = windowInsetsCompat.getInsetBottom();
         // Derived from the initial padding, not the current one, so repeated dispatches do not
         // accumulate. For example, 16 plus a 48 inset stays 64 on every pass.
         paddingBottom = initialPadding.bottom + this.behavior.r;
      }

      if (this.behavior.o) {
         paddingLeft = initialPadding.start;
         // In RTL the left edge is the layout end, so the initial end padding is used instead of
         // start.
         if (isRtl) {
            paddingLeft = initialPadding.end;
         }

         paddingLeft += windowInsetsCompat.getInsetLeft();
      }

      if (this.behavior.p) {
         // Mirrors the left side: in RTL the right edge takes the initial start padding.
         if (isRtl) {
            paddingRight = windowInsetsCompat.getInsetRight() + initialPadding.start;
         } else {
            paddingRight = windowInsetsCompat.getInsetRight() + initialPadding.end;
         }
      }

      // Top padding is never changed here.
      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      if (this.restoreSheetPosition) {
         this.behavior.l = windowInsetsCompat.impl.getGestureInsets().bottom;
      }

      sheetBehavior = this.behavior;
      // Calls N(false) only when the bottom inset or the gesture inset was stored.
      if (sheetBehavior.n_2 || this.restoreSheetPosition) {
         sheetBehavior.N(false);
      }

      return windowInsetsCompat;
   }
}
