/*
 * Watches one order in the payment repository and folds each update into the view state. Stored
 * order entities are mapped to orders, wrapped, and collected through the view model with a
 * reducer. The reducer logs an analytics event and, once the order is paid, refreshes payment
 * history and pending payments. It then stores the order in state.
 */
package app.raltedex

import app.util.wrapFlow as prepareFlow
import app.payments.PaymentDataSource
import app.payments.toOrder
import com.calvavo.datastore.payments.OrderEntity
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.Order
import payment.PaymentStatus

class ListenForOrderUpdates(
    private val viewModel: RalteDexViewModel,
    private val orderId: String
) {
    suspend operator fun invoke() {
        // Precondition: the view model's data source must be a PaymentDataSource, or this cast
        // throws ClassCastException.
        val dataSource = viewModel.dataSource as PaymentDataSource
        val orderEntities: Flow<OrderEntity> = dataSource.repository.observeOrder(orderId)
        val orderUpdates: Flow<Order?> = flow {
            orderEntities.collect { emit(it.toOrder()) }
        }
        viewModel.collectWithState(prepareFlow(orderUpdates), OrderStatusCollector(viewModel))
    }

    class OrderStatusCollector(private val viewModel: RalteDexViewModel) : (RalteDexViewState, Order?) -> RalteDexViewState {
        override fun invoke(state: RalteDexViewState, orderUpdates: Order?): RalteDexViewState {
            val analytics = viewModel.analytics
            val properties = HashMap<String, Any>()
            properties.putAll(analytics.orderProperties(orderUpdates))
            analytics.tracker.logEvent("payments__order_status", properties)
            // A null order or any status other than PAID skips the refresh, but the event is still
            // logged and the order is still stored in state.
            if (orderUpdates?.paymentStatus == PaymentStatus.PAID) {
                viewModel.getPaymentHistory()
                viewModel.getPendingPayments()
            }
            return state.copy(
                orderCreatedForExtensionPayment = orderUpdates
            )
        }
    }
}
