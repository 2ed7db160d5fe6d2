/*
 * Accessibility command that passes the state captured at construction to the behavior's E method.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public class BottomSheetStateListener implements ViewCommand {
   public final BottomSheetBehavior behavior;
   public final int state;

   public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }

   @Override
   public boolean perform(View view, ViewCommand.Arguments performAccessibilityActionCommand) {
      this.behavior.E(this.state);
      // Always reports the action as handled, whatever the view or arguments.
      return true;
   }
}
