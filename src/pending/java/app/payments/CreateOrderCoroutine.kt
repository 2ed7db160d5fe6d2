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
import request.Input

class CreateOrderCoroutine(
        private val dataSource: PaymentDataSource,
        private val params: CreateOrderData
) {
    /**
     * Emits Loading first, then at most one Success or Failure. A Loading response ends the call
     * with nothing further emitted.
     */
    suspend fun create(flow: FlowCollector<Result<Order>>) {
        flow.emit(Result.Loading(null))
        val response = ApiExecutor.execute {
            // The nullable discount, coupon and conversationId are sent as absent when null. The
            // other fields are always sent.
            val input = CreatePaymentOrderMutationInput(
                amount = params.amount,
                discount = params.discount.let { if (it == null) Input.Absent else Input.Present(it) },
                subscription = params.subscription,
                coupon = params.coupon.let { if (it == null) Input.Absent else Input.Present(it) },
                currency = params.currency,
                country = params.country,
                conversationId = params.conversationId.let { if (it == null) Input.Absent else Input.Present(it) },
            )
            dataSource.graphApi.execute(CreateOrderMutation(input)).await()
        }
        when (response) {
            is Result.Success -> {
                val order = response.data.toModel()
                // Copies the mapped order field by field into the entity that is stored locally.
                val orderEntity = OrderEntity(
                    id = order.id,
                    amount = order.amount,
                    currency = order.currency,
                    subscription = order.subscriptionType,
                    paymentStatus = order.paymentStatus,
                    contentId = order.contentId,
                    paymentId = order.paymentId,
                    errorMessage = order.errorMessage,
                    subscriptionFor = order.subscriptionFor
                )
                // Saved before Success is emitted. If saving throws, the collector receives no
                // result after Loading.
                dataSource.repository.saveOrder(orderEntity)
                flow.emit(Result.Success(response.data.toModel()))
            }
            is Result.Failure -> flow.emit(Result.Failure(response.errorResponse))
            is Result.Loading -> return
        }


    }
}
