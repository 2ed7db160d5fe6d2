/*
 * Handles clicks by picking an action from kind, fixed at construction, and casting target to the
 * type that kind expects: 7 for a CyteviaFragment, 6 for a SettingItem, 5 for an ItemClickHandler,
 * anything else for a BottomSheetFragment. One class serves several kinds of views. A target of
 * the wrong type for its kind is not caught when the listener is built; it fails with
 * ClassCastException on the first click.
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
import handler.ItemClickHandler;
import app.ui.items.SettingItem;
import navigation.MatchAdapter;
import sheets.BottomSheetFragment;
import app.view.FragmentExtKt;

/**
 * The branches of the merged click class that no screen of this tree constructs any more (kinds 5
 * to 7 and the bottom-sheet dismiss). Their types (handler.ItemClickHandler, sheets.BottomSheetFragment,
 * the obfuscated navigation helper) exist nowhere, so they wait here, out of {@link ViewClickHandler}.
 */
public final class ViewClickHandlerOtherKinds implements View.OnClickListener {
    /**
     * Any value other than 5, 6 or 7, for example 0, reaches the default branch and dismisses a
     * sheet.
     */
    public final int kind;
    /**
     * Stored as Object and cast anew on each click, according to kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {

                final CyteviaFragment snuggleFragment = (CyteviaFragment) this.target;
                int INITIAL_VALUE = CyteviaFragment.initialValue;
                // Casting null succeeds in Java, so this check is what stops a null target,
                // throwing before any action runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snuggleFragment, "this$0");
                // The view is tracked before the navigation check, so it is recorded even when no
                // navigation follows.
                snuggleFragment.getViewModel().analytics.trackView();

                // f() may return null; matchId is read only from a non-null result.
                MatchAdapter onboardedFragment = androidx.navigation.fragment.NavHostFragment.findNavController(snuggleFragment).f();
                Number matchId = onboardedFragment != null ? onboardedFragment.matchId : null;
                // Only with a matchId does the click call n with it and true, then navigate to
                // CyteviaDestination; without one, the click only tracks.
                if (matchId != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(snuggleFragment).n(matchId.intValue(), true);
                    FragmentExtKt.navigateWithAction(snuggleFragment, CyteviaDestination.INSTANCE, null);
                }
                break;
            }
            case 6: {
                final SettingItem settingItem = (SettingItem) this.target;
                int view_type = SettingItem.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingItem, "this$0");
                // The fixed string "LINKEDIN" is passed whatever the item is, so this kind suits
                // only that setting row.
                settingItem.onClick.invoke("LINKEDIN");
                break;
            }
            case 5: {
                final ItemClickHandler itemClickHandler = (ItemClickHandler) this.target;
                int default_value = ItemClickHandler.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickHandler, "this$0");
                // The handler's callback receives the handler's own item, not anything taken from
                // the clicked view.
                itemClickHandler.callback.invoke(itemClickHandler.item);
                break;
            }
            default: {
                final BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
                int INITIAL_VALUE4 = BottomSheetFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
                bottomSheetFragment.dismiss();
                break;
            }
        }
    }

    /**
     * The arguments come as target then kind, the reverse of the field order.
     */
    public ViewClickHandlerOtherKinds(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
