/*
 * Abstract base for the wallet transactions binding, holding the two bindable inputs and the views
 * and included bindings that the subclass drives. The subclass implements the setters to store a
 * value, mark a dirty bit and request a rebind. The getters only return the stored fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calvavo.commonui.JMAppBar;

import app.databinding3.ActionButtonBaseBinding;
import app.databinding3.PackItemBinding;
import wallet.WalletViewState;

public abstract class TransactionsBinding extends ViewDataBinding {

    @Bindable
    public WalletViewState mSubscriptionInfo;

    @Bindable
    public String mMinsText;

    /**
     * The included bindings and views are assigned once here and are final.
     * transactionsRecyclerView is exposed as transactionsList.
     */
    public TransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionButtonBaseBinding activeSubscription, JMAppBar appBar, LinearLayout container, MaterialCardView cardTransactionsList, ProgressBar progressBar, PackItemBinding availablePremMins, RecyclerView transactionsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeSubscription = activeSubscription;
        this.appBar = appBar;
        this.container = container;
        this.progressBar = progressBar;
        this.availablePremMins = availablePremMins;
        this.transactionsList = transactionsRecyclerView;
    }

    public abstract void setSubscriptionInfo(@Nullable WalletViewState subscriptionInfo);

    public abstract void setMinsText(@Nullable String minsText);

    @Nullable
    public WalletViewState getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    @Nullable
    public String getMinsText() {
        return mMinsText;
    }

    /**
     * Declared nullable, unlike the other references. The subclass checks it for null before
     * registering it as a child binding.
     */
    @Nullable
    public final PackItemBinding availablePremMins;

    @NonNull
    public final ActionButtonBaseBinding activeSubscription;

    @NonNull
    public final JMAppBar appBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView transactionsList;

}
