/*
 * Maps a non-null Result onto the subscription screen's loading indicator and content.
 */
package app.payments.ui

import app.subscription.ui.SubscriptionBinding
import app.adapter.PaymentInputAdapter
import app.ui.route.Result
import com.calvavo.payments.SubscriptionsFragment

/**
 * Shows the loading state, dispatches failures and populates the items on success.
 */
class SubscriptionResourceHandler(
    private val loadingView: SubscriptionBinding,
    private val fragment: SubscriptionsFragment,
) : (Result<*>) -> Unit {
    /**
     * The when covers each Result subtype: Initialized does nothing, and a Failure leaves the
     * loading flag as it was.
     */
    override fun invoke(subscriptionResource: Result<*>) = when (subscriptionResource) {
        is Result.Loading -> loadingView.setLoading(true)
        is Result.Failure -> PaymentInputAdapter.alternateInstance.dispatch(
            subscriptionResource.errorResponse,
            fragment.requireActivity()
        )
        is Result.Success -> {
            // Items are populated first, and only then is the loading indicator hidden.
            fragment.populateItems()
            loadingView.setLoading(false)
        }
        is Result.Initialized -> Unit
    }
}
