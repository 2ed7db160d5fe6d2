/*
 * Reads the user from the payment subscription view state; it is visible only within the module.
 */
package app.payments.ui

internal object UserProperty {
    fun get(it: PaymentSubscriptionViewState) = it.user
}
