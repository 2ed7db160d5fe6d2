/*
 * Click handler for the notification settings bottom sheet. One class serves two buttons, chosen
 * by actionId. Action 0 closes the sheet. Any other action reads the number in noOfChatsText and
 * writes it back reduced by one.
 */
package app.analytics2;

import android.view.View;

import app.binding4.NotificationSettingsBottomSheetBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DecrementChatCountListener implements View.OnClickListener {
    /**
     * Fixed at construction; it chooses the branch in onClick, with 0 meaning dismiss.
     */
    public final int actionId;
    public final NotificationSettingsBottomSheet bottomSheet;

    // Action 0 closes the sheet; any other action lowers the shown chat count, never below zero.
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                NotificationSettingsBottomSheet sheet = this.bottomSheet;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
                NotificationSettingsBottomSheet notificationSettingsBottomSheet = this.bottomSheet;
                Intrinsics.checkNotNullParameter(notificationSettingsBottomSheet, "this$0");
                NotificationSettingsBottomSheetBinding notificationSettingsBottomSheetBinding = notificationSettingsBottomSheet.binding;
                // The sheet's binding has not been set yet; this throws the same error as reading
                // an uninitialised Kotlin property.
                if (notificationSettingsBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = notificationSettingsBottomSheetBinding.noOfChatsText.getText();
                // Blank or missing text skips the decrement and falls through, so the field is set
                // to "0".
                if (!(text == null || StringsKt.isBlank(text))) {
                    Intrinsics.checkNotNullExpressionValue(text, "txtNoOfChats");
                    // Example: "3" becomes "2", while "0" or "-2" falls through to "0".
                    // Non-numeric text such as "abc" makes Integer.parseInt throw
                    // NumberFormatException.
                    if (text.length() > 0 && Integer.parseInt(text.toString()) > 0) {
                        String valueOf = String.valueOf(Integer.parseInt(text.toString()) - 1);
                        NotificationSettingsBottomSheetBinding notificationSettingsBottomSheetBinding3 = notificationSettingsBottomSheet.binding;
                        if (notificationSettingsBottomSheetBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        notificationSettingsBottomSheetBinding3.noOfChatsText.setText(valueOf);
                        return;
                    }
                }
                // Reached for empty, blank, zero or negative text, and the field is reset to "0".
                NotificationSettingsBottomSheetBinding notificationSettingsBottomSheetBinding2 = notificationSettingsBottomSheet.binding;
                if (notificationSettingsBottomSheetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                notificationSettingsBottomSheetBinding2.noOfChatsText.setText("0");
                return;
        }
    }

    public DecrementChatCountListener(NotificationSettingsBottomSheet notificationSettingsBottomSheet, int i) {
        this.actionId = i;
        this.bottomSheet = notificationSettingsBottomSheet;
    }

}
