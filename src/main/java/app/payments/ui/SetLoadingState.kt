/*
 * Reducer for starting an order: clears the selected subscription and the created order, and marks
 * order creation as loading.
 */
package app.payments.ui

import app.ui.route.Result

object SetLoadingState : (PaymentSubscriptionViewState) -> PaymentSubscriptionViewState {
    override fun invoke(state: PaymentSubscriptionViewState) = state.copy(
        selectedSubscription = null,
        createdOrder = null,
        createOrderResource = Result.Loading()
    )
}
