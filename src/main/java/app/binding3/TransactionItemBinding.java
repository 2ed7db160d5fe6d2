/*
 * Binds one wallet transaction row: an icon chosen by a nullable credit flag, a title text, a
 * subtitle text, and a third text view filled from the transaction's description. Each of the four
 * setters marks its own bit in mDirtyFlags: 0x1 credit, 0x2 subtitle, 0x4 title and 0x8
 * transaction. invalidateAll sets 0x10, which every mask includes. executeBindings snapshots and
 * clears the bits under the lock and updates only the views whose inputs changed. No included
 * layouts are used, so there is no child binding to forward to.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import app.profile.model.WalletTransaction;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class TransactionItemBinding extends TransactionItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the guideline is found by id, into slot 5. The other views are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }
    
    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 is the root, 1 is icon, 2 is amountView, 3 is titleView,
        // 4 is subtitleView and 5 is the guideline. No includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @NonNull
    public final AppCompatTextView subtitleView;

    // Holding data-binding dirty flags
    public long mDirtyFlags = -1L;
    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never consulted for observable data.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // subtitleView is declared in this class rather than the base, so it is assigned here
        // after the base constructor returns.
        this.subtitleView = (AppCompatTextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        // Allows the binding to be retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x10 so the first pass binds all four views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs later re-marks its bit
        // and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean credit = mCredit;
        java.lang.String subtitleText = mSubtitleText;
        java.lang.String titleText = mTitleText;
        WalletTransaction transaction = mTransaction;
        android.graphics.drawable.Drawable toProfileGetResourcesGetDrawableRIdIc_debit_transactionToProfileGetResourcesGetDrawableRIdIc_credit_transaction = null;
        java.lang.String transactionDescription = null;
        boolean creditBoolean = false;

        // Mask 0x11 covers setCredit and a full pass. A null credit takes the false branch.
        if ((dirtyFlags & 0x11L) != 0) {
                if (credit != null) {
                    // read credit
                    creditBoolean = credit;
                }
                if(creditBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read credit ? @drawable/ic_debit_transaction : @drawable/ic_credit_transaction
                toProfileGetResourcesGetDrawableRIdIc_debit_transactionToProfileGetResourcesGetDrawableRIdIc_credit_transaction = ((creditBoolean) ? (DrawableUtils.getDrawable(this.icon.getContext(), R.drawable.ic_debit_transaction)) : (DrawableUtils.getDrawable(this.icon.getContext(), R.drawable.ic_credit_transaction)));
        }
        // Mask 0x18 covers setTransaction and a full pass. A null transaction leaves the
        // description null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (transaction != null) {
                    // read transaction.description
                    transactionDescription = transaction.description;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Hands the chosen drawable to ViewUtils.setImageDrawableIfNotNull.
            ViewUtils.setImageDrawableIfNotNull(this.icon, toProfileGetResourcesGetDrawableRIdIc_debit_transactionToProfileGetResourcesGetDrawableRIdIc_credit_transaction);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The transaction's description, not a separate amount value, goes into amountView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, transactionDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so only this binding's own flags matter.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10. Example: every mask (0x11, 0x12, 0x14, 0x18) ANDed
                // with 0x10 is non-zero, so all four views are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setCredit(@Nullable java.lang.Boolean Credit) {
        // Marks bit 0x1 and notifies id 75, the id setVariable maps to this setter.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        // Marks bit 0x4 and notifies id 185. Only titleView is rebound, unless other bits are also
        // pending.
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTransaction(@Nullable WalletTransaction Transaction) {
        // Marks bit 0x8 and notifies id 192. The description is read again from the new object on
        // the next pass.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        // Marks bit 0x2 and notifies id 9.
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes ids 75, 185, 192 and 9 to their setters. Any other id returns false.
        if (75 == variableId) {
            setCredit((java.lang.Boolean) variable);
        } else if (185 == variableId) {
            setTitleText((java.lang.String) variable);
        } else if (192 == variableId) {
            setTransaction((WalletTransaction) variable);
        } else if (9 == variableId) {
            setSubtitleText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }
}
