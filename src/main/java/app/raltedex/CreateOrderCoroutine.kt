/*
 * Creates a payment order for extending the conversation from the selected subscription and the
 * extension minutes, then stores each order result in state and tracks success or failure. Nothing
 * is sent when no subscription is selected or the minutes are zero.
 */
package app.raltedex

import android.os.Build
import payment.CreateOrderData
import app.ui.base.trackPaymentEvent
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel
import java.util.Base64

suspend fun createOrderCoroutine(
    state: RalteDexState,
    viewModel: RalteDexViewModel
) {
    state.selectedSubscription?.let {
        // Zero stops here, but a null count continues and is sent as 0.
        if (state.extensionMinsLower == 0) return
        val paymentDataSource = viewModel.paymentDataSource
        // The receipt id is "SubscriptionType:<subscription id>" in Base64
        val receipt = "SubscriptionType:" + it.id
        // java.util.Base64 needs API 26; older devices use the Android encoder with NO_WRAP, so
        // the result has no line breaks either way.
        val encoded: String = if (Build.VERSION.SDK_INT >= 26) {
            Base64.getEncoder().encodeToString(receipt.toByteArray())
        } else {
            android.util.Base64.encodeToString(receipt.toByteArray(), android.util.Base64.NO_WRAP)
        }
        val createOrderData = CreateOrderData(
            state.extensionMinsLower ?: 0,
            it.currency,
            encoded,
            it.country,
            conversationId = viewModel.sessionId
        )

        viewModel.collectWithState(paymentDataSource.create(createOrderData)) { resource -> val currentState = this
            when (resource) {
                is Result.Success -> viewModel.paymentTracker.trackPaymentEvent(
                    true, resource.data, currentState.selectedSubscription
                )
                is Result.Failure -> viewModel.paymentTracker.trackPaymentEvent(
                    false, error = resource.error
                )
                else -> {
                }
            }
            // Every result, including ones that are neither Success nor Failure, is stored in
            // createOrderResource.
            currentState.copy(createOrderResource = resource)
        }
    }
}
