/*
 * A single click listener shared by several screens. kind picks the branch, and target is cast to
 * that branch's fragment or binder, so a mismatched pair throws ClassCastException. Kind 0 submits
 * the profession step, kind 1 saves or continues the background theme, kind 2 posts notification
 * settings read from the bottom sheet, and any other kind runs a corner item's badge handler.
 */
package personalinfo;

import android.view.View;

import app.analytics2.NotificationSettingsBottomSheet;
import app.analytics2.UserNotificationTimeSlotMutation;
import app.binding4.NotificationSettingsBottomSheetBinding;
import app.corners.injection.CornerItemBinder;
import theme.SaveOrContinueHandler;

import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot;
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment;
import com.calvavo.profile.theme.BackgroundThemeFragment;
import com.calvavo.profile.theme.BackgroundThemeViewModel;
import com.calvavo.settings.SettingsViewModel;

import java.util.List;
import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen the target belongs to
        switch (kind) {
            case 0:
                PersonalInfoProfessionFragment fragment = (PersonalInfoProfessionFragment) target;
                int defaultIndex = PersonalInfoProfessionFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Submits with the flag set to true, for the fragment's current screen.
                fragment.getViewModel().submit(true, fragment.getScreen());
                break;
            case 1:
                BackgroundThemeFragment fragment2 = (BackgroundThemeFragment) target;
                int defaultIndex2 = BackgroundThemeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                BackgroundThemeViewModel viewModel = fragment2.getViewModel();
                // A null view model throws NullPointerException here, before any action is queued.
                Objects.requireNonNull(viewModel);
                viewModel.runAction(new SaveOrContinueHandler(viewModel, true));
                break;
            case 2:
                NotificationSettingsBottomSheet fragment3 = (NotificationSettingsBottomSheet) target;
                int defaultValue = NotificationSettingsBottomSheet.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "this$0");
                NotificationSettingsBottomSheetBinding binding2 = fragment3.binding;
                // throwUninitializedPropertyAccessException always throws; the throw null after it
                // only ends the branch for Java's flow analysis.
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null text gives 0 chats. Any other text must parse as a decimal int, so "3"
                // gives 3, and text that does not parse makes parseInt throw
                // NumberFormatException.
                int parseInt = binding2.noOfChatsText.getText() != null ? Integer.parseInt(binding2.noOfChatsText.getText().toString()) : 0;
                SettingsViewModel viewModel2 = (SettingsViewModel) fragment3.getViewModel();
                // The binding is read again and checked again before each use.
                NotificationSettingsBottomSheetBinding binding3 = fragment3.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isChecked = binding3.flexibleWeekendCheck.isChecked();
                NotificationSettingsBottomSheetBinding binding4 = fragment3.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isChecked1 = binding4.flexibleHighMatchCheck.isChecked();
                // The time slots come from the fragment's preferences, not from the sheet's views.
                List<NotificationTimeSlot> timeSlots = fragment3.getPreferences().getTimeSlots();
                Objects.requireNonNull(viewModel2);
                // The argument order is slots, weekend flag, chat count, then high-match flag.
                viewModel2.postNotificationTimeSlots(timeSlots, isChecked, parseInt, isChecked1);
                break;
            default:
                // This branch also takes negative or out-of-range kinds, such as 3 or 7.
                CornerItemBinder binder = (CornerItemBinder) target;
                int viewTypeDefault = CornerItemBinder.VIEW_TYPE_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binder, "this$0");
                binder.badgeHandler.invoke();
                break;
        }
    }
}
