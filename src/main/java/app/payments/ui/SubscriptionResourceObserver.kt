/*
 * Does the same work as SubscriptionResourceHandler, but accepts a nullable Result.
 */
package app.payments.ui

import app.subscription.ui.SubscriptionBinding
import app.adapter.PaymentInputAdapter
import app.ui.route.Result
import com.calvavo.payments.SubscriptionsFragment

/**
 * Shows the loading state, dispatches failures and populates the items on success.
 */
class SubscriptionResourceObserver(
    private val loadingView: SubscriptionBinding,
    private val fragment: SubscriptionsFragment,
) : (Result<*>?) -> Unit {
    /**
     * A null result and Initialized both fall through to else and do nothing; a Failure does not
     * reset the loading indicator.
     */
    override fun invoke(subscriptionResource: Result<*>?) = when (subscriptionResource) {
        is Result.Loading -> loadingView.setLoading(true)
        is Result.Failure -> PaymentInputAdapter.alternateInstance.dispatch(
            subscriptionResource.errorResponse,
            fragment.requireActivity()
        )
        is Result.Success -> {
            fragment.populateItems()
            loadingView.setLoading(false)
        }
        else -> Unit
    }
}
