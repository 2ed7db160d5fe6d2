/*
 * Creates a payment order on the server and reports progress to a flow collector: Loading first,
 * then either Success with the mapped order or Failure with the server's error. A successful order
 * is saved through the data source's repository before Success is emitted.
 */
package app.payments

import app.api.ApiExecutor
import app.api.types.CreatePaymentOrderMutationInput
import app.graphql.CreateOrderMutation
import app.graphql.adapters.toModel
import app.ui.route.Result
import com.calvavo.datastore.payments.OrderEntity
import kotlinx.coroutines.flow.FlowCollector
import payment.CreateOrderData
import payment.Order
import com.apollographql.apollo3.api.Optional

class CreateOrderCoroutine(
        private val dataSource: PaymentDataSource,
        private val params: CreateOrderData
) {
    suspend fun create(flow: FlowCollector<Result<Order>>) {
        flow.emit(Result.Loading(null))
        val response = ApiExecutor.execute {
            // A null discount, coupon or conversation id becomes Optional.Absent, so the mutation
            // leaves the field out instead of sending null.
            val input = CreatePaymentOrderMutationInput(
                amount = params.amount,
                extraDiscount = params.discount.let { if (it == null) Optional.Absent else Optional.Present(it) },
                subscription = params.subscription,
                coupon = params.coupon.let { if (it == null) Optional.Absent else Optional.Present(it) },
                currency = params.currency,
                country = params.country,
                chatId = params.conversationId.let { if (it == null) Optional.Absent else Optional.Present(it) },
            )
            dataSource.graphApi.mutation(CreateOrderMutation(input)).execute()
        }
        // A result other than Success or Failure emits nothing more, so Loading stays the last
        // value.
        when (response) {
            is Result.Success -> {
                val order = response.data.toModel()
                val orderEntity = OrderEntity(
                    id = order.id,
                    amount = order.amount,
                    currency = order.currency,
                    subscriptionType = order.subscriptionType,
                    paymentStatus = order.paymentStatus,
                    contentId = order.contentId,
                    paymentId = order.paymentId,
                    errorMessage = order.errorMessage,
                    subscriptionFor = order.subscriptionFor
                )
                // The order is saved before Success is emitted; if saving throws, no Success
                // reaches the collector.
                dataSource.repository.saveOrder(orderEntity)
                flow.emit(Result.Success(order))
            }
            is Result.Failure -> flow.emit(Result.Failure(response.errorResponse))
            else -> return
        }


    }
}
