/*
 * A Hilt module that builds the UpdateChecker from the application context, the shared preferences
 * and the remote config.
 */
package app.base

import android.content.Context
import android.content.SharedPreferences
import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The force-update check that MainActivity runs when it starts. */
@Module
@InstallIn(SingletonComponent::class)
object AppUpdateModule {

    /**
     * This binding is not scoped, so each injection gets a new AppUpdateChecker, with the remote
     * config manager wrapped in a RemoteConfigHolder.
     */
    @Provides
    fun updateChecker(
        @ApplicationContext context: Context,
        preferences: SharedPreferences,
        remoteConfigManager: RemoteConfigManager2,
    ): UpdateChecker = AppUpdateChecker(context, MutationInputAdapter, preferences, RemoteConfigHolder(remoteConfigManager))
}
