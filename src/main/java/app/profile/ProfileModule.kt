package app.profile

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import app.analytics2.SettingsAnalytics
import app.base.MutationInputAdapter
import app.home.profile.HomeProfileAnalytics
import app.network2.ApiService
import app.profile.model.ProfileRepository
import app.user2.UserProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.apollographql.apollo3.ApolloClient as ClientConfig

/**
 * The profile part's bindings: one ProfileDataSource for the app (tags, mantra, theme, avatars,
 * organisation id, expert sessions), also reached as ProfileRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileModule {

    @Binds
    abstract fun profileRepository(impl: ProfileDataSource): ProfileRepository

    companion object {
        @Provides
        @Singleton
        fun profileDataSource(
            localStore: UserTagRepository,
            userProvider: UserProvider,
            analyticsRepository: AnalyticsTracker,
            calvaVoApi: ApiService,
            calvaVoGraphApi: ClientConfig,
            preferences: SharedPreferences
        ): ProfileDataSource = ProfileDataSource(
            localStore, userProvider, analyticsRepository, calvaVoApi, calvaVoGraphApi, preferences
        )

        @Provides
        fun homeProfileAnalytics(tracker: AnalyticsTracker): HomeProfileAnalytics = HomeProfileAnalytics(tracker)

        @Provides
        fun settingsAnalytics(tracker: AnalyticsTracker): SettingsAnalytics = SettingsAnalytics(tracker)

        /** What the settings, app-feedback and wallet view models take as their "build info". */
        @Provides
        fun buildInfo(): MutationInputAdapter = MutationInputAdapter
    }
}
