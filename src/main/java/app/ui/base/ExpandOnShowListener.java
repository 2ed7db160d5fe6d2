/*
 * Fully expands a BottomSheetDialog once it is shown, by finding its sheet container and setting
 * that view's behavior state.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvavo.R;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public ExpandOnShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog shownDialog = this.dialog;
        // Uses the captured dialog, not the callback argument. The value 3 is
        // BottomSheetBehavior.STATE_EXPANDED, and if the container is absent nothing changes.
        FrameLayout frameLayout = (FrameLayout) shownDialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            // Puts the sheet's behavior into state 3 once the dialog is shown
            BottomSheetBehavior.from(frameLayout).setState(3);
        }
    }
}
