/*
 * Reads the create-order result held in the payment subscription view state.
 */
package app.payments.ui

object CreateOrderResourceProperty {
    fun get(paymentSubscriptionViewState: PaymentSubscriptionViewState) =
        paymentSubscriptionViewState.createOrderResource
}
