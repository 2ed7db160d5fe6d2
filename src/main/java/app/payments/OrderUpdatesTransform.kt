/*
 * Turns a stream of stored order rows, each possibly null, into a stream of Order values by
 * copying each field across unchanged. Each collect call collects the upstream again. Every
 * upstream emission gives exactly one downstream emission, and a null row is passed on as null
 * rather than skipped.
 */
package app.payments

import com.calvavo.datastore.payments.OrderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment.Order

class OrderUpdatesTransform(
    private val upstream: Flow<OrderEntity?>
) : Flow<Order?> {

    override suspend fun collect(
        collector: FlowCollector<Order?>
    ) {
        // The emit runs inside the upstream collect block, so a slow collector suspends the
        // upstream. Nothing is buffered or dropped here.
        upstream.collect { row ->
            collector.emit(
                row?.let {
                    Order(
                        id = it.id,
                        amount = it.amount,
                        currency = it.currency,
                        subscriptionType = it.subscriptionType,
                        paymentStatus = it.paymentStatus,
                        contentId = it.contentId,
                        paymentId = it.paymentId,
                        errorMessage = it.errorMessage,
                        subscriptionFor = it.subscriptionFor
                    )
                }
            )
        }
    }
}
