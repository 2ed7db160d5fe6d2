package app.onboarding

import analytics.AnalyticsTracker
import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the onboarding screens and their view model inject: their analytics and the remote config
 * holder of the onboarding texts and flags.
 */
@Module
@InstallIn(SingletonComponent::class)
object OnboardingModule {

    @Provides
    fun onboardingAnalytics(tracker: AnalyticsTracker): OnboardingAnalytics = OnboardingAnalytics(tracker)

    @Provides
    fun onboardingRemoteConfig(manager: RemoteConfigManager2): RemoteConfigHolder = RemoteConfigHolder(manager)
}
