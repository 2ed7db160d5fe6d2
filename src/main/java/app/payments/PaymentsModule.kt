/*
 * Hilt bindings for payments. One singleton PaymentDataSource, built from the Apollo client and
 * the Room-backed PaymentRepository, is also handed out as PlanRepository and
 * SubscriptionStatusChecker. Plan reads and status checks therefore share one object.
 */
package app.payments

import analytics.AnalyticsTracker
import app.payments.ui.PaymentsRemoteConfig
import app.payments.ui.PrimaryCtaTracker
import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import payment.PlanRepository
import payment.SubscriptionStatusChecker
import com.apollographql.apollo3.ApolloClient as ClientConfig

/** What the subscriptions screen and the checkout result need. */
@Module
@InstallIn(SingletonComponent::class)
object PaymentsModule {

    /**
     * Scoped so that the two interface bindings below return this same instance.
     */
    @Provides
    @Singleton
    fun paymentDataSource(graphApi: ClientConfig, repository: PaymentRepository): PaymentDataSource =
        PaymentDataSource(graphApi, repository)

    @Provides
    fun planRepository(dataSource: PaymentDataSource): PlanRepository = dataSource

    @Provides
    fun subscriptionStatusChecker(dataSource: PaymentDataSource): SubscriptionStatusChecker = dataSource

    /**
     * Unscoped: each injection gets a new wrapper around the shared remote config.
     */
    @Provides
    fun paymentsRemoteConfig(remoteConfig: RemoteConfigManager2): PaymentsRemoteConfig = PaymentsRemoteConfig(remoteConfig)

    @Provides
    fun primaryCtaTracker(tracker: AnalyticsTracker): PrimaryCtaTracker = PrimaryCtaTracker(tracker)
}
