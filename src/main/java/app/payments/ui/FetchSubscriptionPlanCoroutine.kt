/*
 * Loads the subscription plans for a screen through SubscriptionPlansByScreenLoader and folds each
 * emitted Result into the view model's state via collectWithState. On success the plan data is
 * copied into a mutable list, and on any other result the list is empty. The plan flagged as best
 * value becomes the preselected subscription. The raw result is also kept so the screen can react
 * to its status.
 */
package app.payments.ui

import app.payments.PaymentDataSource
import app.payments.SubscriptionPlansByScreenLoader
import com.calvavo.payments.SubscriptionsViewModel
import kotlinx.coroutines.flow.flow
import payment.SubscriptionFor
import app.ui.route.Result

suspend fun fetchSubscriptionPlanCoroutine(
    SubscriptionsViewModel: SubscriptionsViewModel,
    subscriptionFor: SubscriptionFor,
    paymentOptions: Int?,
    isMowl: Boolean?,
) {
    (SubscriptionsViewModel.planRepository as PaymentDataSource).let {
        (
            SubscriptionPlansByScreenLoader(
                it, subscriptionFor, paymentOptions, isMowl
            )
        ).collectWithState(SubscriptionsViewModel) { state, itemPlansByScreen ->
            val list = if (itemPlansByScreen is Result.Success)
                itemPlansByScreen.data.toMutableList()
            else mutableListOf()
            // Takes the first plan whose bestValue is true; a null bestValue counts as false, so
            // with no match or an empty list the selection becomes null.
            val subscription = list.firstOrNull {
                it.bestValue == true
            }
            state.copy(
                subscriptionsList = list,
                selectedSubscription = subscription,
                subscriptionPlansByScreenRes = itemPlansByScreen
            )
        }
    }
}
