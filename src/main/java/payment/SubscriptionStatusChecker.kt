package payment

import app.ui.route.Result

/** Records a checkout's payment with the server and stores the order's resulting status. */
interface SubscriptionStatusChecker {
    suspend fun checkSubscriptionStatus(rzpPaymentId: String, rzpOrderId: String, packageType: String?): Result<Boolean?>
}
