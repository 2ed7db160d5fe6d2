/*
 * Immutable snapshot of the subscriptions screen: plan lists, the chosen plan, order creation and
 * payment results, the user and screen flags. State changes go through copy(), so each new
 * snapshot reads the remote config strings again and recomputes the selection flag.
 */
package app.payments.ui

import app.profile.model.User2
import app.ui.route.Result as ResourceV2
import payment.Order
import payment.PaymentErrorResponse
import payment.SubscriptionItem

data class PaymentSubscriptionViewState(
    val paymentsRemoteConfig: PaymentsRemoteConfig,
    val subscriptionsList: List<SubscriptionItem>,
    val selectedSubscription: SubscriptionItem?,
    val subscriptionsPlansNR: ResourceV2<List<SubscriptionItem>>?,
    val subscriptionPlansByScreenRes: ResourceV2<List<SubscriptionItem>>,
    val orderId: String?,
    val createdOrder: Order?,
    val createOrderResource: ResourceV2<Order>,
    val status: String?,
    val listOrders: List<Order>?,
    val paymentStatusResponse: ResourceV2<Boolean>,
    val paymentErrorResponse: PaymentErrorResponse?,
    val selectedSubscriptions: Set<SubscriptionItem>,
    val user: User2?,
    val shouldShowPhoneNumberUpdate: Boolean,
    val hasComeFromNudge:Boolean
) {

    private val checkoutDescription = paymentsRemoteConfig.remoteConfigManager.getString("payment__info_description")
    @JvmField val ctaTitle = paymentsRemoteConfig.remoteConfigManager.getString("payment__cta_title")

    /**
     * True for any non-null selection; it does not check that the plan is in subscriptionsList.
     */
    @JvmField val hasSelectedSubscription = selectedSubscription != null
}
