/*
 * Handles a click on one redeem option. It takes the fragment's view model and asks it to select
 * that option, passing an AmountSelectionTracker built from the view model and the stored
 * position.
 */
package wallet;

import android.view.View;

import com.calvavo.profile.WalletRedeemFragment;
import com.calvavo.profile.WalletViewModel;

import java.util.Objects;

public final class RedeemClickListener implements View.OnClickListener {
    public final WalletRedeemFragment fragment;
    /**
     * Index of the option this listener stands for, fixed at construction and passed unchanged to
     * the tracker.
     */
    public final int position;
    @Override
    public final void onClick(View view) {
        final WalletRedeemFragment walletRedeemFragment = this.fragment;
        final int position = this.position;

        final int default_index = WalletRedeemFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletRedeemFragment, "this$0");
        final WalletViewModel viewModel = walletRedeemFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model, before any selection is
        // attempted.
        Objects.requireNonNull(viewModel);

        viewModel.selectOption(new AmountSelectionTracker(viewModel, position));

    }

    public RedeemClickListener(final WalletRedeemFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
