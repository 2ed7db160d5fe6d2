/*
 * Reads the currently selected subscription from the payment subscription view state.
 */
package app.payments.ui

object SelectedSubscriptionProperty {
    fun get(paymentSubscriptionViewState: PaymentSubscriptionViewState) =
        paymentSubscriptionViewState.selectedSubscription
}
