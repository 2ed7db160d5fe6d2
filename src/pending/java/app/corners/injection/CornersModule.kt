package app.corners.injection

import analytics.AnalyticsTracker
import app.remoteconfig.RemoteConfigManager2
import corners.CornerAnalytics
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
}
