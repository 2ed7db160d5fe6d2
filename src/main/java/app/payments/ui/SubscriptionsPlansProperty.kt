/*
 * Property reference object for subscriptionsPlansNR; get casts the receiver to the view state and
 * returns that nullable field.
 */
package app.payments.ui

import kotlin.jvm.internal.PropertyReference1Impl

object SubscriptionsPlansProperty : PropertyReference1Impl(
    PaymentSubscriptionViewState::class.java,
    "subscriptionsPlansNR",
    "getSubscriptionsPlansNR()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PaymentSubscriptionViewState).subscriptionsPlansNR
}
