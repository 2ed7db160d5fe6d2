/*
 * Positive-button handler for RalteDexGuidelinesBottomSheet. Action 0 reports TRUE through the
 * sheet's onResponse callback, and any other id runs onPrimaryAction instead. Both paths then
 * dismiss the sheet.
 */
package app.raltedex;

import android.view.View;

import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;

public final class GuidelinesAcceptListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexGuidelinesBottomSheet sheet;

  public GuidelinesAcceptListener(RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet, int i) {
    this.actionId = i;
    this.sheet = ralteDexGuidelinesBottomSheet;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        // The callback runs before dismiss, so the answer is delivered while the sheet is still
        // showing.
        ralteDexGuidelinesBottomSheet.onResponse.invoke(Boolean.TRUE);
        ralteDexGuidelinesBottomSheet.dismiss();
        return;
      }
      default: {
        RalteDexGuidelinesBottomSheet ralteDexGuidelinesBottomSheet = this.sheet;
        ralteDexGuidelinesBottomSheet.onPrimaryAction.invoke();
        ralteDexGuidelinesBottomSheet.dismiss();
        return;
      }
    }
  }
}
