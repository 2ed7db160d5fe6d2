/*
 * Negative-button counterpart of GuidelinesAcceptListener. Action 0 reports FALSE through
 * onResponse, and any other id runs onSecondaryAction. Both paths then dismiss the sheet.
 */
package app.raltedex;

import android.view.View;

import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;

public final class GuidelinesDeclineListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexGuidelinesBottomSheet sheet;

  public GuidelinesDeclineListener(RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet, int i) {
    this.actionId = i;
    this.sheet = ralteDexGuidelinesBottomSheet;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        // Same order as the accept side: the FALSE answer reaches onResponse before the sheet is
        // dismissed.
        ralteDexGuidelinesBottomSheet.onResponse.invoke(Boolean.FALSE);
        ralteDexGuidelinesBottomSheet.dismiss();
        return;
      }
      default: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        ralteDexGuidelinesBottomSheet.onSecondaryAction.invoke();
        ralteDexGuidelinesBottomSheet.dismiss();
        return;
      }
    }
  }
}
