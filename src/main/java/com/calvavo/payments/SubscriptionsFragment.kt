/*
 * Shows subscription plans as a list and starts checkout from it. onCreate turns the navigation
 * arguments into a plan request run in the view model's scope and preloads Razorpay Checkout.
 * onBindingCreated then connects each slice of SubscriptionsViewState to an observer object that
 * gets this fragment, and wires the two buttons and the remote-config texts. populateItems fills
 * the list: the fixed groups are added once and the benefits section is refreshed on each call.
 */
package com.calvavo.payments

import app.fragments.ViewClickListener
import app.subscription.ui.SubscriptionBinding
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.calvavo.R
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.Screen
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.SubscriptionFor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.payments.ui.ActionClickListener
import app.payments.ui.CheckoutStateObserver
import app.payments.ui.CreateOrderObserver
import app.payments.ui.FetchSubscriptionPlanCoroutine
import app.payments.ui.NavigateToAppLambda
import app.payments.ui.OrderCheckoutObserver
import app.payments.ui.PaymentsRemoteConfig
import app.payments.ui.PlansByScreenHandler
import app.payments.ui.PoliciesAdapter
import app.payments.ui.PrimaryCtaTracker
import app.payments.ui.SimpleTextListItem
import app.payments.ui.SubscriptionResourceHandler
import app.payments.ui.SubscriptionResourceObserver
import app.payments.ui.SubscriptionsFragmentArgs
import app.payments.ui.SubscriptionsHiltFragment
import app.payments.ui.UserObserver
import app.payments.ui.OrderStatusObserver
import app.payments.ui.PhoneNumberUpdateObserver
import app.payments.ui.createOrderRes
import app.payments.ui.subPlansByScreenRes
import app.payments.ui.subscriptionsRes
import app.payments.ui.userRes
import app.payments.ui.trackScreenView

class SubscriptionsFragment : SubscriptionsHiltFragment<SubscriptionBinding>(
    R.layout.fragment_subscriptions
) {
    var checkoutHelper: Checkout? = null

    @Inject
    lateinit var paymentAnalyticsLogger: PrimaryCtaTracker

    @Inject
    lateinit var paymentsRemoteConfig: PaymentsRemoteConfig


    override fun getScreen() = Screen.Subscriptions

    /**
     * Scoped to this fragment, so the state and any work in its scope outlive a view rebuild but
     * not the fragment.
     */
    val viewModel: SubscriptionsViewModel by viewModels()

    private val navArgs: SubscriptionsFragmentArgs by navArgs()

    /**
     * Group order is set in populateItems. itemsSection and headingSection keep their identity, so
     * later updates change them in place.
     */
    private var adapter = GroupAdapter<GroupieViewHolder>()
    private var itemsSection = Section()
    var headingSection = Section()

    companion object{
        const val UNSET_TAG: Int = 0
    }

    /**
     * Every observer uses viewLifecycleOwner, so they stop with the view and are registered again
     * on the next onBindingCreated.
     */
    override fun onBindingCreated(binding: SubscriptionBinding, savedInstanceState: Bundle?): Unit = with(binding) {
        subscriptionList.adapter = adapter

        viewModel.observeState(viewLifecycleOwner, { it.subscriptionPlansByScreenRes }, SubscriptionResourceObserver(this, this@SubscriptionsFragment))

        viewModel.observeState(viewLifecycleOwner, {it.createOrderRes},
            CreateOrderObserver(this@SubscriptionsFragment))
        viewModel.observeState(viewLifecycleOwner, {it.userRes},
            UserObserver(this@SubscriptionsFragment))

        // One observer gets both the selected subscription slice and the user slice.
        viewModel.observeState(viewLifecycleOwner, {it.selectedSubscription}, {it.userRes},
            OrderCheckoutObserver(this@SubscriptionsFragment))
        viewModel.observeState(viewLifecycleOwner, { it.subscriptionsRes },
            SubscriptionResourceHandler(this, this@SubscriptionsFragment))
        viewModel.observeState(viewLifecycleOwner, {it.subPlansByScreenRes},
            PlansByScreenHandler(this, this@SubscriptionsFragment))
        // The checkout observer gets three slices: the created order, the selected plan and the
        // user.
        viewModel.observeState(
            viewLifecycleOwner,
            {it.createOrderRes}, {it.selectedSubscription}, {it.userRes},
            CheckoutStateObserver(this@SubscriptionsFragment)
        )
        viewModel.observeState(viewLifecycleOwner, { it.shouldShowPhoneNumberUpdate }, PhoneNumberUpdateObserver(this@SubscriptionsFragment))
        viewModel.observeState(viewLifecycleOwner, { it.createdOrder }, OrderStatusObserver(this@SubscriptionsFragment))
        // 15 selects this button's handler inside the shared listener class
        actionButton.setOnClickListener(ViewClickListener(this@SubscriptionsFragment, this, 15))
        closeButton.setOnClickListener(ActionClickListener(this@SubscriptionsFragment, 1))
        // Both texts are read from remote config on each binding.
        setNote(paymentsRemoteConfig.remoteConfig.getString("subscription_page__title"))
        setPrice(paymentsRemoteConfig.remoteConfig.getString("subscription_page__description"))
    }

    fun populateItems() {
        // The guard keeps repeated calls from adding the heading, top text, items section and
        // policies again. Once the groups are present, only the benefits below are replaced.
        if (adapter.groupCount == 0){
            adapter.add(headingSection)
            adapter.add(SimpleTextListItem(paymentsRemoteConfig.remoteConfig.getString("subscription__top_heading"), 1))
            adapter.add(itemsSection)
            adapter.add(PoliciesAdapter(NavigateToAppLambda(this)))
        }

        // Section.update diffs the new items against the current ones, so unchanged benefit rows
        // are kept.
        itemsSection.update(paymentsRemoteConfig.subscriptionBenefits.map { SimpleTextListItem(it, 0) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A bySubscriptionFor value with no matching enum entry falls back to UNKNOWN.
        val subscriptionFor =
            SubscriptionFor.values().find {
                it.value == navArgs.bySubscriptionFor
            }?:SubscriptionFor.UNKNOWN
        // A missing or non-numeric minPrice becomes 0: "299" gives 299, while "abc" or null gives
        // 0.
        val minPriceText =(navArgs.minPrice?.toIntOrNull() ?:0)
        val hasComeFromNudge = navArgs.hasComeFromNudge
        // Launched in the view model's scope, so the fetch is not cancelled with the fragment's
        // view. Because onCreate runs again when the fragment is recreated, the fetch is also
        // started again then.
        viewModel.viewModelScope.launch {
            FetchSubscriptionPlanCoroutine.fetchSubscriptionPlan(
                viewModel,
                subscriptionFor,
                minPriceText,
                hasComeFromNudge
            )
        }
        // Warms up the Razorpay checkout page in a background WebView
        Checkout.preload(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not once per creation.
        paymentAnalyticsLogger.trackScreenView()
    }
}
