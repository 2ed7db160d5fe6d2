package app.user2

import app.base.AnalyticsRepositoryHolder
import analytics.AnalyticsTracker
import app.profile.model.DeviceIdSource
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import onboarding.AppOnboardingStageProvider

/**
 * The user part's bindings. The user repository (UserDataSource) stands on the Room database and the
 * GraphQL client, which are not in the build yet: until it is bound here, DeviceIdSource is absent and
 * no stored user exists.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserModule {

    @BindsOptionalOf
    abstract fun deviceIdSource(): DeviceIdSource

    @Binds
    abstract fun stageProvider(impl: AppOnboardingStageProviderImpl): AppOnboardingStageProvider

    companion object {
        @Provides
        fun analyticsHolder(tracker: AnalyticsTracker): AnalyticsRepositoryHolder = AnalyticsRepositoryHolder(tracker)
    }
}
