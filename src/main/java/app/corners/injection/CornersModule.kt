/*
 * Supplies the corner screens with analytics, a remote-config holder and a repository. None of the
 * methods is scoped, so Dagger builds a new instance for each injection.
 */
package app.corners.injection

import analytics.AnalyticsTracker
import app.remoteconfig.RemoteConfigManager2
import android.content.SharedPreferences
import app.corners.CornersRepository
import app.network2.ApiService
import app.sound.CornerRepository
import corners.CornerAnalytics
import com.apollographql.apollo3.ApolloClient as ClientConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the corner screens inject. */
@Module
@InstallIn(SingletonComponent::class)
object CornersModule {

    @Provides
    fun cornerAnalytics(tracker: AnalyticsTracker): CornerAnalytics = CornerAnalytics(tracker)

    @Provides
    fun cornersConfigHolder(remoteConfig: RemoteConfigManager2): CornersConfigHolder = CornersConfigHolder(remoteConfig)

    /**
     * Bound as CornerRepository, so injectors receive a CornersRepository built from the REST
     * service, the GraphQL client and shared preferences.
     */
    @Provides
    fun cornerRepository(api: ApiService, graphApi: ClientConfig, sharedPreferences: SharedPreferences): CornerRepository =
        CornersRepository(api, graphApi, sharedPreferences)
}
