/*
 * Binds a wallet screen: an app bar, a progress bar, a container holding two included layouts (an
 * active-subscription action button and a premium-minutes pack item), a card and a recycler view.
 * Callers set a WalletViewState through setSubscriptionInfo (bit 0x8) and a minutes label through
 * setMinsText (bit 0x4), and invalidateAll sets bit 0x10. executeBindings copies the state's
 * fields into the two included bindings and the progress bar, applies the scrolling setup only on
 * full invalidation, then runs both included bindings' pending work. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each forward to both includes.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

import app.databinding3.ActionButtonBaseBinding;
import app.databinding3.PackItemBinding;
import app.view.util.ViewUtils;
import wallet.WalletViewState;

public class SubscriptionTransactionsBinding extends TransactionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the two included layouts sit inside the view in slot 2, and their bindings
        // land in slots 4 and 5. The card and the recycler view are found by id into slots 6 and
        // 7. Slots 0, 1 and 3 are the root layout, app bar and progress bar, matching the casts in
        // the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"layout_active_subscription", "layout_available_prem_mins"}, new int[]{4, 5},
                new int[]{R.layout.layout_active_subscription, R.layout.layout_available_prem_mins});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_transactions_list, 6);
        sViewsWithIds.put(R.id.transactions_recycler_view, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // measured dirty indicator
    public long dirtyFlags = -1L;

    public SubscriptionTransactionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubscriptionTransactionsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order follows the TransactionsBinding constructor: bindings[4] becomes
        // activeSubscription and bindings[5] becomes availablePremMins.
        super(bindingComponent, root, 2, (ActionButtonBaseBinding) bindings[4], (JMAppBar) bindings[1], (LinearLayout) bindings[2], (MaterialCardView) bindings[6], (ProgressBar) bindings[3], (PackItemBinding) bindings[5], (RecyclerView) bindings[7]);
        if (activeSubscription != null) {
            setContainedBinding(activeSubscription);
        }
        appBar.setTag(null);
        container.setTag(null);
        progressBar.setTag(null);
        // The root ConstraintLayout is kept so that nested scrolling can be enabled on it during a
        // full binding pass.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        if (availablePremMins != null) {
            setContainedBinding(availablePremMins);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them under the lock keeps a setter that runs mid-pass from
        // having its bit wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the defaults used when subscriptionInfo is null: every text stays null and
        // both booleans are passed on as false.
        boolean subscriptionInfoIsLoading = false;
        java.lang.String minsText = mMinsText;
        java.lang.String subscriptionInfoActiveSubscriptionPack = null;
        boolean subscriptionInfoIsFreeCohortEligible = false;
        java.lang.String subscriptionInfoAddMinsText = null;
        java.lang.String subscriptionInfoSubscriptionPackCta = null;
        wallet.WalletViewState subscriptionInfo = mSubscriptionInfo;
        java.lang.String subscriptionInfoFreeChatsLeftText = null;
        java.lang.String subscriptionInfoValidityText = null;

        // Mask 0x18 covers bits 0x8 and 0x10, so the state is reread after setSubscriptionInfo or
        // invalidateAll, but not after setMinsText alone.
        if ((dirtyFlags & 0x18L) != 0) {

            if (subscriptionInfo != null) {
                // read subscriptionInfo.activeSubscriptionPack
                subscriptionInfoActiveSubscriptionPack = subscriptionInfo.activeSubscriptionPack;
                // read subscriptionInfo.subscriptionPackCta
                subscriptionInfoSubscriptionPackCta = subscriptionInfo.subscriptionPackCta;
                // read subscriptionInfo.isFreeCohortEligible
                subscriptionInfoIsFreeCohortEligible = subscriptionInfo.isFreeCohortEligible;
                // read subscriptionInfo.freeChatsLeftText
                subscriptionInfoFreeChatsLeftText = subscriptionInfo.freeChatsLeftText;
                // read subscriptionInfo.validityText
                subscriptionInfoValidityText = subscriptionInfo.validityText;
                // read subscriptionInfo.isLoading
                subscriptionInfoIsLoading = subscriptionInfo.isLoading;
                // read subscriptionInfo.addMinsText
                subscriptionInfoAddMinsText = subscriptionInfo.addMinsText;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Field-to-view mapping: freeChatsLeftText becomes the subtitle, subscriptionPackCta
            // the button text, activeSubscriptionPack the title, validityText the caption,
            // isFreeCohortEligible the container visibility, and addMinsText the detail of the
            // minutes item.
            this.activeSubscription.setSubtitle(subscriptionInfoFreeChatsLeftText);
            this.activeSubscription.setButtonText(subscriptionInfoSubscriptionPackCta);
            this.activeSubscription.setTitle(subscriptionInfoActiveSubscriptionPack);
            this.activeSubscription.setContainerVisible(subscriptionInfoIsFreeCohortEligible);
            this.activeSubscription.setCaption(subscriptionInfoValidityText);
            ViewUtils.setVisible(this.progressBar, subscriptionInfoIsLoading);
            this.availablePremMins.setDetail(subscriptionInfoAddMinsText);
        }
        // Only invalidateAll sets bit 0x10, so scrolling is enabled once per full invalidation
        // rather than on every state change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewUtils.enableScrollingHelper(this.appBar, true);
            ViewUtils.enableNestedScrolling(this.rootLayout, true);
        }
        // Mask 0x14 covers bits 0x4 and 0x10. For example, after setMinsText alone the flags are
        // 0x4, so 0x4 & 0x18 and 0x4 & 0x10 are both 0 and only this block runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.availablePremMins.setName(minsText);
        }
        // Flushes both includes after their setters above, so their views update within this pass.
        executeBindingsOn(activeSubscription);
        executeBindingsOn(availablePremMins);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here too, because this binding flushes
        // them in executeBindings.
        if (activeSubscription.hasPendingBindings()) {
            return true;
        }
        if (availablePremMins.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full rebind reaches every view.
        activeSubscription.invalidateAll();
        availablePremMins.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activeSubscription.setLifecycleOwner(lifecycleOwner);
        availablePremMins.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubscriptionInfo(@Nullable WalletViewState SubscriptionInfo) {
        // The field is stored before bit 0x8 is marked, so the executeBindings pass that sees the
        // bit also reads the new mSubscriptionInfo.
        this.mSubscriptionInfo = SubscriptionInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Id 200 is the same id setVariable routes to this setter, so property-change listeners
        // and setVariable agree.
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void setMinsText(@Nullable String MinsText) {
        this.mMinsText = MinsText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 200 and 201 match the ids passed to notifyPropertyChanged by the two setters. A
        // value of the wrong type throws ClassCastException, and any other id returns false.
        if (200 == variableId) {
            setSubscriptionInfo((WalletViewState) variable);
        } else if (201 == variableId) {
            setMinsText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
