/*
 * Reads the stored plans-by-screen result from the payment subscription view state.
 */
package app.payments.ui

object SubscriptionPlansByScreenResProperty {
    fun get(it: PaymentSubscriptionViewState) = it.subscriptionPlansByScreenRes
}
