/*
 * Binding for the cash redeem screen: it maps eighteen slots into the base screen's views plus its
 * own scroll view, then on rebind fills the title from a caption string and the save button,
 * progress bar and three text views from a WalletViewState. setCaption and setFeedback store into
 * the base fields availableCashText and offer, set bits 0x1 and 0x2 and request a rebind.
 * executeBindings swaps the bits out under the lock, reads the state fields only when needed and
 * leaves untouched the views whose bits are clear.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;
import wallet.WalletViewState;

public class WalletCashRedeemBinding extends InspireScreenBaseBinding  {

    /**
     * Views without binding tags are found by these ids and placed in slots 9 to 17; tagged views
     * fill slots 0 to 8.
     */
    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        VIEW_ID_KEYS.put(R.id.card_jm_cash, 9);
        VIEW_ID_KEYS.put(R.id.tv_available_cash_desc, 10);
        VIEW_ID_KEYS.put(R.id.card_cash_redeem, 11);
        VIEW_ID_KEYS.put(R.id.input_redeem_amount, 12);
        VIEW_ID_KEYS.put(R.id.redeem_cash_option_container, 13);
        VIEW_ID_KEYS.put(R.id.tv_offer_title, 14);
        VIEW_ID_KEYS.put(R.id.tv_offer_image, 15);
        VIEW_ID_KEYS.put(R.id.card_cash_Wallet_faq, 16);
        VIEW_ID_KEYS.put(R.id.faq_recycler_view, 17);
    }
    // views
    public final ScrollView scrollView;

    public WalletCashRedeemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_ID_KEYS));
    }
    private WalletCashRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvavo.commonui.JMAppBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (com.nex3z.flowlayout.FlowLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.appBar.setTag(null);
        this.saveButton.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The scroll view belongs to this class rather than the base, so it is assigned from slot
        // 2 after the super call.
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        this.hintView.setTag(null);
        // Tags the root with this binding and queues the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: caption, 0x2: feedback, 0x4: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying then zeroing the flags under the lock keeps bits set by a setter during this
            // pass for the next one.
            this.dirtyFlags = 0;
        }
        String feedbackRedeemCtaTitle = null;
        String feedbackAvailableAmountTitle = null;
        String feedbackRedeemOptionTitle = null;
        String caption = availableCashText;
        boolean feedbackCanRedeem = false;
        String feedbackRedeemOptionDesc = null;
        WalletViewState feedback = offer;
        boolean feedbackIsLoading = false;

        // Mask 0x6 is the feedback bit or a full rebind. With a null state every value stays at
        // its default: the button is disabled, the progress bar gets setVisible false and the four
        // texts receive null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (feedback != null) {
                    // read feedback.redeemCtaTitle
                    feedbackRedeemCtaTitle = feedback.redeemCtaTitle;
                    // read feedback.availableAmountTitle
                    feedbackAvailableAmountTitle = feedback.availableAmountTitle;
                    // read feedback.redeemOptionTitle
                    feedbackRedeemOptionTitle = feedback.redeemOptionTitle;
                    // read feedback.canRedeem
                    feedbackCanRedeem = feedback.canRedeem;
                    // read feedback.isLoading
                    feedbackIsLoading = feedback.isLoading;
                    // read feedback.redeemOptionDesc
                    feedbackRedeemOptionDesc = feedback.redeemOptionDesc;
                }
        }
        // Full-rebind-only scrolling setup for the app bar and scroll view.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
            ViewUtils.enableNestedScrolling(this.scrollView, true);
        }
        // Example: a state with canRedeem false and isLoading true disables the save button and
        // passes true to setVisible for the progress bar, while the texts take the state's titles.
        if ((dirtyFlags & 0x6L) != 0) {
            this.saveButton.setEnabled(feedbackCanRedeem);
            TextBindingAdapters.setText(this.saveButton, feedbackRedeemCtaTitle);
            ViewUtils.setVisible(this.progressBar, feedbackIsLoading);
            TextBindingAdapters.setText(this.descriptionView, feedbackAvailableAmountTitle);
            TextBindingAdapters.setText(this.footerView, feedbackRedeemOptionDesc);
            TextBindingAdapters.setText(this.hintView, feedbackRedeemOptionTitle);
        }
        // Mask 0x5: caption changed or full rebind; the title is independent of the wallet state.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, caption);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit; both masks 0x6 and 0x5 include it, so every bound view
                // refreshes.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFeedback(@androidx.annotation.Nullable WalletViewState Feedback) {
        // Stores the wallet state in the base field offer, which executeBindings reads, before
        // marking bit 0x2.
        this.offer = Feedback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setCaption(@androidx.annotation.Nullable String Caption) {
        // Stores the caption in the base field availableCashText before marking bit 0x1.
        this.availableCashText = Caption;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; the typed setters are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
