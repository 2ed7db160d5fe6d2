/*
 * Sets up the redeem screen once its binding exists: it wires the save button and the list
 * adapter, then subscribes handler objects to parts of the shared WalletViewModel state, each tied
 * to the view lifecycle. Every start reloads the wallet balances and every resume flushes the
 * analytics tracker.
 */
package com.calvavo.profile

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.advisor.progress.ScreenClickListener
import app.binding3.InspireScreenBaseBinding
import app.navigation.Screen
import com.calvavo.R
import javax.inject.Inject
import wallet.AmountOptionsProperty
import wallet.AmountOptionsRenderer
import wallet.AnalyticsTracker
import wallet.AppBarConfigurator
import wallet.JmCashWalletProperty
import wallet.RedeemFaqsProperty
import wallet.RedeemFragmentBase
import wallet.RedeemOptionsListHandler
import wallet.RedeemResultHandler
import wallet.RedeemWalletResourceGetter
import wallet.SelectedAmountHandler
import wallet.SelectedAmountProperty
import com.xwray.groupie.GroupAdapter
import items.ItemAdapterState

class WalletRedeemFragment: RedeemFragmentBase<ViewDataBinding>(R.layout.fragment_cash_redeem) {

    @JvmField val uiState: Screen = Screen.Redeem
    val viewModel by viewModels<WalletViewModel>()
    val adapter : GroupAdapter<ItemAdapterState> = GroupAdapter<ItemAdapterState>()
    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker


    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        // The layout must inflate to InspireScreenBaseBinding, or this cast throws
        // ClassCastException.
        val redeemBinding = binding as InspireScreenBaseBinding
        redeemBinding.saveButton.setOnClickListener(
            ScreenClickListener(this, redeemBinding, 17))
        redeemBinding.recyclerView.adapter = adapter
        observeState(viewModel, AppBarConfigurator(redeemBinding, this))
            viewModel.observe(viewLifecycleOwner, RedeemFaqsProperty, RedeemOptionsListHandler(
                mContext = this))
        // One observeAll call gives AmountOptionsRenderer both the amount-options and
        // selected-amount properties.
        viewModel.observeAll(viewLifecycleOwner, AmountOptionsProperty, SelectedAmountProperty,
        AmountOptionsRenderer(redeemBinding, this))
        viewModel.observe(viewLifecycleOwner, JmCashWalletProperty, SelectedAmountHandler(redeemBinding))
        viewModel.observe(viewLifecycleOwner, RedeemWalletResourceGetter, RedeemResultHandler(redeemBinding, this))
    }

    override fun onResume() {
        super.onResume()
        profileAnalyticsLogger.flush()
    }

    override fun onStart() {
        super.onStart()
        // The view model also loads balances in its init, so each return to this screen refreshes
        // them again.
        viewModel.loadWalletsBalance()
    }

    override fun getScreen(): Screen = uiState

    /** The screen, as the click classes log it. */
    val screenInfo: Screen
        get() = uiState

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
