/*
 * Local order store: saves orders, observes one order by id as a flow, and updates an order's
 * payment status.
 */
package app.payments

import com.calvavo.datastore.payments.OrderEntity
import kotlinx.coroutines.flow.Flow
import payment.PaymentStatus

interface PaymentRepository {
    suspend fun saveOrder(orderEntity: OrderEntity)
    fun observeOrder(orderId: String): Flow<OrderEntity>
    suspend fun updateSubscriptionStatus(orderId: String, status: PaymentStatus)
}
