/*
 * Property reference object that reads subscriptionsList from a view state; any other receiver
 * type throws ClassCastException.
 */
package app.payments.ui

import kotlin.jvm.internal.PropertyReference1Impl

object SubscriptionsListProperty : PropertyReference1Impl(
    PaymentSubscriptionViewState::class.java,
    "subscriptionsList",
    "getSubscriptionsList()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PaymentSubscriptionViewState).subscriptionsList
}
