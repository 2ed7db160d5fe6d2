/*
 * One click listener shared by several screens: kind picks the action and target is the fragment
 * it acts on. Kind 0 opens payments from the wallet transactions screen and logs a wallet action.
 * Kinds 1 to 3 move through the personal-info onboarding steps with slide transitions, and kind 1
 * logs the click first. Kind 4 re-syncs the issues screen, and any other kind does nothing.
 */
package wallet;

import android.content.Context;
import android.view.View;

import com.calvavo.R;
import com.calvavo.profile.WalletTransactionsFragment;
import com.calvavo.profile.WalletViewModel;
import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment;
import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment;
import com.calvavo.profile.personalinfo.PersonalInfoIntroFragment;
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment;
import com.calvavo.snuggle.CyteviaFragment;

import app.navigation.destinations.PaymentsDestination;
import app.navigation.destinations.PersonalInfoAgeDestination;
import app.navigation.destinations.PersonalInfoEducationRoute;
import app.navigation.destinations.PersonalInfoProfessionRoute;
import app.navigation.destinations.CyteviaDestination;
import app.ui.items.SettingItem;
import app.view.FragmentExtKt;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must match the runtime type of target, because each branch
     * casts target without checking.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final WalletTransactionsFragment walletTransactionsFragment = (WalletTransactionsFragment) this.target;
                int default_index = WalletTransactionsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletTransactionsFragment, "this$0");
                // Opens payments with the arguments "ALL", 0 and false and no transition (null).
                // Navigation runs before the view model and context are read for logging.
                FragmentExtKt.navigateWithAction(walletTransactionsFragment, new PaymentsDestination("ALL", 0, false), null);
                final WalletViewModel viewModel = walletTransactionsFragment.getViewModel();
                final Context context = walletTransactionsFragment.getContext();
                String string2;
                // Context is null when the fragment is not attached; the logged label is then null
                // instead of the add-to-wallet string.
                if (context != null) {
                    string2 = context.getString(R.string.add_to_wallet);
                }
                else {
                    string2 = null;
                }
                viewModel.logWalletAction(string2, walletTransactionsFragment.uiState.getRoute(), "app.home.subscriptions");
                break;
            }
            case 4: {
                final PersonalInfoIssuesFragment personalInfoIssuesFragment = (PersonalInfoIssuesFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoIssuesFragment, "this$0");
                // Passes false with the current screen to the view model; this branch does not
                // navigate itself.
                personalInfoIssuesFragment.getViewModel().syncToScreen(false, personalInfoIssuesFragment.getScreen());
                break;
            }
            case 3: {
                final PersonalInfoIntroFragment personalInfoIntroFragment = (PersonalInfoIntroFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoIntroFragment, "this$0");
                FragmentExtKt.navigateWithAction(personalInfoIntroFragment, PersonalInfoAgeDestination.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
            case 2: {
                final PersonalInfoEducationFragment personalInfoEducationFragment = (PersonalInfoEducationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoEducationFragment, "this$0");
                FragmentExtKt.navigateWithAction(personalInfoEducationFragment, PersonalInfoProfessionRoute.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
            case 1: {
                final PersonalInfoAgeFragment personalInfoAgeFragment = (PersonalInfoAgeFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoAgeFragment, "this$0");
                // Late-initialised property: reading it before injection throws an uninitialized
                // property exception instead of going on with null.
                final AnalyticsTracker profileAnalyticsLogger = personalInfoAgeFragment.profileAnalyticsLogger;
                if (profileAnalyticsLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileAnalyticsLogger");
                    throw null;
                }
                // Logs the continue click from the age screen's route, naming the education step,
                // before navigating to it.
                profileAnalyticsLogger.logCtaClicked(true, "continue", personalInfoAgeFragment.getScreen().getRoute(), "app.onboarding.personalinfo.educationtag", false);
                FragmentExtKt.navigateWithAction(personalInfoAgeFragment, PersonalInfoEducationRoute.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
        }
    }

    /**
     * Takes target first and kind second, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public ViewClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
