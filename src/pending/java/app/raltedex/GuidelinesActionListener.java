/*
 * Click handler for the guidelines sheet, chosen by actionId. Action 0 dismisses only while the
 * view state reports no active peer extension. Action 1 always dismisses. Any other id runs a
 * ToggleWalletLambda through the sheet's view model.
 */
package app.raltedex;

import android.view.View;

import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;
import com.calvavo.raltedex.RalteDexViewModel;

public final class GuidelinesActionListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexGuidelinesBottomSheet sheet;

  public GuidelinesActionListener(RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet, int i) {
    this.actionId = i;
    this.sheet = ralteDexGuidelinesBottomSheet;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        // While a peer extension is active the tap does nothing, and the sheet stays open.
        if (!((RalteDexViewState) ralteDexGuidelinesBottomSheet.getViewModel().getCurrentState()).isPeerExtensionActive()) {
          ralteDexGuidelinesBottomSheet.dismiss();
          return;
        }
        return;
      }
      case 1: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        ralteDexGuidelinesBottomSheet.dismiss();
        return;
      }
      default: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        RalteDexViewModel viewModel = ralteDexGuidelinesBottomSheet.getViewModel();
        // The lambda is given the same view model that runs it.
        viewModel.runAction(new ToggleWalletLambda(viewModel));
        return;
      }
    }
  }
}
