/*
 * Payment backend that combines the GraphQL client with a local order repository.
 * createSubscriptionOrder returns a cold flow that runs a new CreateOrderCoroutine on each
 * collection. checkSubscriptionStatus records a payment on the server and stores the resulting
 * status locally.
 */
package app.payments

import app.api.ApiExecutor
import app.api.types.RecordPaymentOrderInput
import app.graphql.RecordPaymentMutation
import app.ui.route.Result
import payment.PaymentStatus
import payment.SubscriptionStatusChecker
import com.apollographql.apollo3.ApolloClient as ClientConfig
import com.apollographql.apollo3.api.Optional
import payment.CreateOrderData
import payment.Order
import payment.PlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PaymentDataSource internal constructor(
        val graphApi: ClientConfig, val repository: PaymentRepository
) : SubscriptionStatusChecker, PlanRepository {

    /** Creates the order on the server and stores it locally (CreateOrderCoroutine). */
    override fun createSubscriptionOrder(data: CreateOrderData): Flow<Result<Order>> = flow { CreateOrderCoroutine(this@PaymentDataSource, data).create(this) }


    override suspend fun checkSubscriptionStatus(
            rzpPaymentId: String, rzpOrderId: String,
            packageType: String?
    ): Result<Boolean?> {

        val response = ApiExecutor.execute {
            // The package type goes into the signature field and is left out when null.
            val input = RecordPaymentOrderInput(
                    orderId = rzpOrderId,
                    paymentId = rzpPaymentId,
                    signature = if (packageType == null) Optional.Absent else Optional.Present(packageType)
            )
            graphApi.mutation(RecordPaymentMutation(input)).execute()
        }

        // Any other result returns Loading at once, before the repository is updated.
        val nextStatus: PaymentStatus = when (response) {
            is Result.Failure -> PaymentStatus.FAILED
            is Result.Success -> {
                // A missing recordPayment or success field counts as a failure.
                val isSucceeded = response.data.recordPayment?.success == true
                if (isSucceeded) PaymentStatus.PAID
                else PaymentStatus.FAILED
            }
            else -> return Result.Loading(null)
        }

        repository.updateSubscriptionStatus(rzpOrderId, nextStatus)
        // A server failure is still returned as Success(false); on success the server's flag is
        // passed through, and it can be null when recordPayment is absent.
        return if (response is Result.Success) Result.Success(response.data.recordPayment?.success)
        else Result.Success(false)
    }
}
