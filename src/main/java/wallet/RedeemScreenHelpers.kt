package wallet

import android.view.LayoutInflater
import android.widget.TextView
import app.binding3.InspireScreenBaseBinding
import app.binding3.WalletCashRedeemBinding
import app.fragments.SuccessDialog
import app.profile.model.UserWallet
import app.ui.route.Result
import com.calvavo.R
import com.calvavo.profile.WalletRedeemFragment
import com.calvavo.profile.WalletViewModel

/** The amounts the user may redeem (remote config user_wallet__redeem_amount_options). */
val AmountOptionsProperty = WalletViewState::redeemAmountOptions

/** The amount the user picked, null until one is picked. */
val SelectedAmountProperty = WalletViewState::selectedAmountOption

/** The JM cash wallet, null until the wallets load. */
val JmCashWalletProperty = WalletViewState::jmCashWallet

/** The cash wallet's FAQ rows. */
val RedeemFaqsProperty = WalletViewState::cashWalletFaqs

/**
 * Binds the whole state into the redeem layout and sets up its app bar: the title, back closes the
 * screen, the extra button mails the team.
 */
class AppBarConfigurator(
    private val binding: InspireScreenBaseBinding,
    private val fragment: WalletRedeemFragment
) : (WalletViewState) -> Unit {
    override fun invoke(state: WalletViewState) {
        (binding as? WalletCashRedeemBinding)?.setFeedback(state)
        val userIdText = state.userId.toString()
        binding.appBar.apply {
            setText(fragment.context?.getString(R.string.wallet_transactions_page_title))
            setOnBackPressListener(RedeemFragmentDismissAction(fragment))
            setPrimaryButton(true)
            with(state) {
                setAdditionalButtonsOptionMenu(
                    RedeemSuccessDialogAction(fragment, emailUs, userIdText, appVersion, emailUsSubject, emailUsBody)
                )
            }
            setDrawableImage(R.drawable.ic_email_us)
        }
    }
}

/** Lists the FAQ rows under the redeem card. */
class RedeemOptionsListHandler(private val mContext: WalletRedeemFragment) : (List<criteria.CriteriaModel>) -> Unit {
    override fun invoke(faqs: List<criteria.CriteriaModel>) {
        mContext.adapter.update(criteriaItems(faqs))
    }
}

/**
 * One chip per amount option; the picked one is shown selected. A tap selects that option through
 * the view model.
 */
class AmountOptionsRenderer(
    private val binding: InspireScreenBaseBinding,
    private val fragment: WalletRedeemFragment
) : (List<Int>, Int?) -> Unit {
    override fun invoke(options: List<Int>, selected: Int?) {
        val container = binding.flowLayout
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        options.forEachIndexed { position, amount ->
            val chip = inflater.inflate(R.layout.item_redeem_amount, container, false) as TextView
            chip.text = amount.toString()
            chip.isSelected = amount == selected
            chip.setOnClickListener(RedeemClickListener(fragment, position))
            container.addView(chip)
        }
    }
}

/** Picks the option at [position] of the amount options. */
class AmountSelectionTracker(
    private val viewModel: WalletViewModel,
    private val position: Int
) : (WalletViewState) -> WalletViewState {
    override fun invoke(state: WalletViewState): WalletViewState =
        state.copy(selectedAmountOption = state.redeemAmountOptions.getOrNull(position))
}

/** The redeem button: redeems the picked amount, when the cash wallet holds it. */
class AmountSelectionHandler(private val viewModel: WalletViewModel) : (WalletViewState) -> Unit {
    override fun invoke(state: WalletViewState) {
        val amount = state.selectedAmountOption
        if (state.canRedeem && amount != null) {
            viewModel.redeem(amount)
        }
    }
}

/**
 * The redeem result: a success dialog (its button closes the screen) and a fresh balance, or the
 * API error shown the app's way.
 */
class RedeemResultHandler(
    private val binding: InspireScreenBaseBinding,
    private val fragment: WalletRedeemFragment
) : (Result<UserWallet>) -> Unit {
    override fun invoke(result: Result<UserWallet>) {
        binding.progressBar.visibility =
            if (result is Result.Loading) android.view.View.VISIBLE else android.view.View.GONE
        when (result) {
            is Result.Success -> {
                val state = fragment.viewModel.currentState()
                SuccessDialog.SuccessDialogBuilder(fragment.requireContext()).apply {
                    title = state.redeemSuccessDialogTitle
                    message = state.redeemSuccessDialogDesc
                    buttonText = fragment.getString(R.string.btn_okay)
                    onButtonClick = RedeemButtonClickAction(fragment)
                }.build().show()
                fragment.viewModel.loadWalletsBalance()
            }
            is Result.Failure -> DefaultActionHandler.dispatch(result.errorResponse, fragment.requireActivity())
            else -> {}
        }
    }
}
