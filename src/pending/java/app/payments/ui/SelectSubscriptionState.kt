/*
 * Reducer that records a subscription click for analytics, then toggles the selection: tapping the
 * plan that is already selected clears it, and tapping any other plan selects it.
 */
package app.payments.ui

import com.calvavo.payments.SubscriptionsViewModel
import payment.SubscriptionItem

/**
 * State when a subscription item is selected
 */
class SelectSubscriptionState(
    private val viewModel: SubscriptionsViewModel,
    private val plan: SubscriptionItem,
) : (PaymentSubscriptionViewState) -> PaymentSubscriptionViewState {

    override fun invoke(state: PaymentSubscriptionViewState) = viewModel.appIdentifier.run {
        // The click is logged before the state changes, with an empty previous name when nothing
        // was selected.
        click_subscription(plan.name, state.selectedSubscription?.name.orEmpty(), plan.subscriptionFor,
            plan.amount)
        // With no current selection the check gives null, which is not true, so the tapped plan is
        // selected.
        if (state.selectedSubscription?.hasSameId(plan) == true) state.copy(selectedSubscription = null)
        else state.copy(selectedSubscription = plan)
    }
}
