package app.payments

import com.razorpay.PaymentData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import payment.PaymentStatus

/**
 * Where the checkout's answer to the hosting activity goes: a payment is recorded with the server
 * (which marks the order PAID or FAILED), an unpaid checkout marks its order FAILED. The order row
 * is watched by the screen that opened the checkout.
 */
@Singleton
class PaymentResultHandler @Inject constructor(private val dataSource: PaymentDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
        val orderId = data?.orderId ?: return
        scope.launch { dataSource.checkSubscriptionStatus(paymentId ?: data.paymentId ?: "", orderId, data.signature) }
    }

    fun onPaymentError(code: Int, description: String?, data: PaymentData?) {
        val orderId = data?.orderId ?: return
        scope.launch { dataSource.repository.updateSubscriptionStatus(orderId, PaymentStatus.FAILED) }
    }
}
