/*
 * Sets up the wallet transactions list. onCreate puts a load-state item into the adapter once per
 * fragment instance. Each new view then gets the adapter, bottom spacing, an endless-scroll
 * listener, click listeners on two call-to-action views and three view-model subscriptions. It
 * also starts a coroutine that collects wallet events for as long as that view lives. Scrolling
 * near the end dispatches a request to the view model carrying the count the listener reports.
 */
package com.calvavo.profile
import wallet.ctaView
import kotlinx.coroutines.launch

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TransactionsBinding
import app.navigation.AppEventsHandlerChannels
import app.navigation.Screen
import app.payments.ui.ActionClickListener
import app.ui.base.EndlessScrollListener
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import decoration.BottomSpaceDecoration
import javax.inject.Inject
import wallet.AnalyticsTracker
import wallet.PremMinTransactionsGetter
import wallet.PremMinTransactionsGetter2
import wallet.PremMinsWalletGetter
import wallet.RedeemErrorNotifier
import wallet.TransactionsFragmentBase
import wallet.ViewClickHandler
import wallet.WalletAppBarBinder
import wallet.WalletEventsCollectorJob
import wallet.WalletResourceObserver
import wallet.WalletTransactionsUpdater
import wallet.WalletsResourceGetter
import com.xwray.groupie.GroupAdapter
import items.ItemAdapterState
import wallet.LoadStateAdapter

class WalletTransactionsFragment : TransactionsFragmentBase<ViewDataBinding>(R.layout.fragment_wallet_transactions) {

    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker
    var transactionsHelper: AppEventsHandlerChannels? = null
    @JvmField val uiState: Screen = Screen.Transactions
    val viewModel by viewModels<WalletViewModel>()
    var adapter = GroupAdapter<ItemAdapterState>()
    /**
     * Added in onCreate, so it is the adapter's first group before any transaction items arrive.
     */
    val loadStateAdapter = LoadStateAdapter()
    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        // The layout must inflate to TransactionsBinding, or this cast throws ClassCastException.
        val transactionsBinding = binding as TransactionsBinding
        transactionsBinding.transactionsList.adapter = adapter
        // Converts R.dimen.margin_base to pixels for the spacing decoration.
        transactionsBinding.transactionsList.addItemDecoration(
            BottomSpaceDecoration(
                transactionsBinding.transactionsList.resources.getDimensionPixelSize(
                    R.dimen.margin_base
                )
            )
        )
        // The listener belongs to the fragment, not the view, so it outlives a recreated view and
        // is reset before it is attached to the new list.
        scrollListener.reset()
        // The list must already have a LinearLayoutManager; if it is missing or of another type,
        // this cast throws.
        scrollListener.setLayoutManager((transactionsBinding.transactionsList.layoutManager as LinearLayoutManager))
        transactionsBinding.transactionsList.addOnScrollListener(scrollListener)
        transactionsBinding.availablePremMins.ctaView.setOnClickListener(ViewClickHandler(this, 0))
        transactionsBinding.activeSubscription.ctaView.setOnClickListener(
            ActionClickListener(
                this, 6
            ))
        viewModel.observe(viewLifecycleOwner, WalletAppBarBinder(transactionsBinding, this))
        viewModel.observeAll(viewLifecycleOwner,
            PremMinsWalletGetter, WalletsResourceGetter, WalletResourceObserver(this))
        viewModel.observeAll(viewLifecycleOwner,
            PremMinTransactionsGetter2, PremMinTransactionsGetter(), WalletTransactionsUpdater(this))
        // Runs in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { WalletEventsCollectorJob(this@WalletTransactionsFragment).run() }
    }

    override fun onResume() {
        super.onResume()
        profileAnalyticsLogger.flush()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onBindingCreated
     * runs, even though it is declared later.
     */
    private val scrollListener = object : EndlessScrollListener(){
        override fun onLoadMore(page: Int, count:Int, view: RecyclerView) {
                    // Only count is passed on; the page and view arguments are ignored.
                    viewModel.dispatch(RedeemErrorNotifier(viewModel, count))

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so recreating the view does not add the
        // load-state item twice.
        adapter.add(loadStateAdapter)
    }

    override fun getScreen(): Screen = uiState

    /** The view model under the name the list observers use. */
    val VM: WalletViewModel
        get() = viewModel

    @Inject
    lateinit var appEventsHandler: AppEventsHandlerChannels

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
