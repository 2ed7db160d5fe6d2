package app.raltedex;

import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;

/**
 * The generated component must implement this, or the sheet's inject cast fails.
 */
public interface GuidelinesSheetComponent {
  void injectGuidelinesSheet(RalteDexGuidelinesBottomSheet sheet);
}
