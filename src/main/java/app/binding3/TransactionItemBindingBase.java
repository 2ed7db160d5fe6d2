/*
 * Holds the views and bindable inputs of a transaction row, and exposes getters that return the
 * stored inputs. A concrete binding stores values through the four abstract setters. The getters
 * only read the fields, so they reflect the last setter call whether or not a rebind has run yet.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.model.WalletTransaction;

public abstract class TransactionItemBindingBase extends ViewDataBinding  {

    @Bindable
    public WalletTransaction mTransaction;
    @Bindable
    public String mSubtitleText;
    @Bindable
    public String mTitleText;
    @Bindable
    public Boolean mCredit;

    /**
     * The guideline parameter is accepted for slot alignment but is not stored in a field.
     */
    public TransactionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , Guideline guideline
    , AppCompatImageView icon
    , AppCompatTextView titleView
    , AppCompatTextView amountView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.titleView = titleView;
        this.amountView = amountView;
    }

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView amountView;
    public abstract void setTransaction(@Nullable WalletTransaction Transaction);
    public abstract void setSubtitleText(@Nullable String SubtitleText);
    public abstract void setTitleText(@Nullable String TitleText);
    public abstract void setCredit(@Nullable Boolean Credit);

    // The bound values, as Kotlin properties read them back.
    @Nullable
    public WalletTransaction getTransaction() {
        // Returns whatever setTransaction last stored, which may be null.
        return mTransaction;
    }

    @Nullable
    public String getSubtitleText() {
        return mSubtitleText;
    }

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    @Nullable
    public Boolean getCredit() {
        // Returns the raw Boolean. A null here is what executeBindings treats as false.
        return mCredit;
    }
}
