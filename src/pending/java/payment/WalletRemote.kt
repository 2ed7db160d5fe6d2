package payment

import app.payments.PaymentDataSource
import app.payments.UserSubscriptionsLoader
import app.ui.route.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * What the wallet screens ask of the payments backend: the user's active subscriptions (GraphQL
 * getUserSubscriptionsByScreen), for one screen's subscription kind.
 */
class WalletRemote @Inject constructor(private val dataSource: PaymentDataSource) {

    /** Loading first, then the active subscriptions or the failure. */
    fun getActiveSubscriptions(subscriptionFor: SubscriptionFor?): Flow<Result<List<ActiveSubscriptionItem>>> =
        UserSubscriptionsLoader(dataSource, subscriptionFor)
}
