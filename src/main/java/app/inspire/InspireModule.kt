/*
 * Provides Hilt bindings in the app-wide component for the inspire data source, which is built
 * from the REST service, the Apollo client and a device id source, and for two analytics helpers.
 */
package app.inspire

import analytics.AnalyticsTracker
import analytics.inspire.InspireAnalytics
import analytics.inspire.RemoteConfigInspire
import app.network2.ApiService
import app.profile.model.DeviceIdSource
import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.apollographql.apollo3.ApolloClient as ClientConfig
import java.util.Optional
import javax.inject.Singleton

/**
 * What the inspire feed, post and post detail screens inject.
 */
@Module
@InstallIn(SingletonComponent::class)
object InspireModule {

    /**
     * Scoped to the singleton component, so every inspire screen shares one data source. When the
     * Optional is empty, the data source receives null.
     */
    @Provides
    @Singleton
    fun inspireDataSource(api: ApiService, graphApi: ClientConfig, store: Optional<DeviceIdSource>): InspireDataSource =
        InspireDataSource(api, graphApi, store.orElse(null))

    /**
     * Unscoped, so each injection gets a new wrapper around the tracker.
     */
    @Provides
    fun inspireAnalytics(tracker: AnalyticsTracker): InspireAnalytics = InspireAnalytics(tracker)

    @Provides
    fun remoteConfigInspire(remoteConfig: RemoteConfigManager2): RemoteConfigInspire = RemoteConfigInspire(remoteConfig)
}
