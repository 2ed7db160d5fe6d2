package payment

import app.ui.route.Result
import kotlinx.coroutines.flow.Flow

/** The subscription plans' server side: creating a payment order for a chosen plan. */
interface PlanRepository {
    /** Loading, then the created order (saved locally before it is emitted) or the failure. */
    fun createSubscriptionOrder(data: CreateOrderData): Flow<Result<Order>>
}
