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
import handler.ItemClickHandler;
import app.ui.items.SettingItem;
import navigation.MatchAdapter;
import sheets.BottomSheetFragment;
import app.view.FragmentExtKt;

/**
 * One listener for several screens: kind picks the branch and fixes the runtime type of target, so
 * a mismatched pair throws ClassCastException on click.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final WalletTransactionsFragment walletTransactionsFragment = (WalletTransactionsFragment) this.target;
                int default_index = WalletTransactionsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletTransactionsFragment, "this$0");
                // Navigates first, then logs; a detached fragment has no context, so a null label
                // is logged.
                FragmentExtKt.navigateWithAction(walletTransactionsFragment, new PaymentsDestination("ALL", 0, false), null);
                final WalletViewModel viewModel = walletTransactionsFragment.getViewModel();
                final Context context = walletTransactionsFragment.getContext();
                String string2;
                if (context != null) {
                    string2 = context.getString(R.string.add_to_wallet);
                }
                else {
                    string2 = null;
                }
                viewModel.logWalletAction(string2, walletTransactionsFragment.uiState.getRoute(), "app.home.subscriptions");
                break;
            }
            case 7: {

                final CyteviaFragment snuggleFragment = (CyteviaFragment) this.target;
                int INITIAL_VALUE = CyteviaFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snuggleFragment, "this$0");
                snuggleFragment.getViewModel().analytics.trackView();

                // Only navigates when a match id is present; otherwise the click just records the
                // view.
                MatchAdapter onboardedFragment = com.razorpay.h_2.h(snuggleFragment).f();
                Number matchId = onboardedFragment != null ? onboardedFragment.matchId : null;
                if (matchId != null) {
                    com.razorpay.h_2.h(snuggleFragment).n(matchId.intValue(), true);
                    FragmentExtKt.navigateWithAction(snuggleFragment, CyteviaDestination.INSTANCE, null);
                }
                break;
            }
            case 6: {
                final SettingItem settingItem = (SettingItem) this.target;
                int view_type = SettingItem.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingItem, "this$0");
                // The callback always receives the fixed key "LINKEDIN".
                settingItem.onClick.invoke("LINKEDIN");
                break;
            }
            case 5: {
                final ItemClickHandler itemClickHandler = (ItemClickHandler) this.target;
                int default_value = ItemClickHandler.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickHandler, "this$0");
                // Hands the item stored on the handler itself to the callback, not anything taken
                // from the clicked view.
                itemClickHandler.callback.invoke(itemClickHandler.item);
                break;
            }
            case 4: {
                final PersonalInfoIssuesFragment personalInfoIssuesFragment = (PersonalInfoIssuesFragment) this.target;
                int DEFAULT_VALUE = PersonalInfoIssuesFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoIssuesFragment, "this$0");
                personalInfoIssuesFragment.getViewModel().submit(false, personalInfoIssuesFragment.stateKey);
                break;
            }
            case 3: {
                final PersonalInfoIntroFragment personalInfoIntroFragment = (PersonalInfoIntroFragment) this.target;
                int INITIAL_VALUE = PersonalInfoIntroFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoIntroFragment, "this$0");
                FragmentExtKt.navigateWithAction(personalInfoIntroFragment, PersonalInfoAgeDestination.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
            case 2: {
                final PersonalInfoEducationFragment personalInfoEducationFragment = (PersonalInfoEducationFragment) this.target;
                int INITIAL_VALUE2 = PersonalInfoEducationFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoEducationFragment, "this$0");
                FragmentExtKt.navigateWithAction(personalInfoEducationFragment, PersonalInfoProfessionRoute.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
            case 1: {
                final PersonalInfoAgeFragment personalInfoAgeFragment = (PersonalInfoAgeFragment) this.target;
                int INITIAL_VALUE3 = PersonalInfoAgeFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoAgeFragment, "this$0");
                final AnalyticsTracker profileAnalyticsLogger = personalInfoAgeFragment.profileAnalyticsLogger;
                // An unset logger ends the click in an exception, so the navigation below never
                // runs.
                if (profileAnalyticsLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileAnalyticsLogger");
                    throw null;
                }
                // Logged before navigating, so the event is recorded even if navigation fails.
                profileAnalyticsLogger.logCtaClicked(true, "continue", personalInfoAgeFragment.stateKey.source, "app.onboarding.personalinfo.educationtag", false);
                FragmentExtKt.navigateWithAction(personalInfoAgeFragment, PersonalInfoEducationRoute.INSTANCE, ScreenTransitions.slideTransitions);
                break;
            }
            // Every kind outside 0 to 7 treats target as a BottomSheetFragment and dismisses it.
            default: {
                final BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
                int INITIAL_VALUE4 = BottomSheetFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
                bottomSheetFragment.dismiss();
                break;
            }
        }
    }

    public ViewClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
