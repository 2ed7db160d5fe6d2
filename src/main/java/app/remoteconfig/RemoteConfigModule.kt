/*
 * Hilt module that supplies one app-wide remote config manager and a holder wrapping it; building
 * the manager first makes sure a default FirebaseApp exists.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    /** Firebase reads its options (google_app_id, project_id, ...) from the app's resources. */
    @Provides
    @Singleton
    fun remoteConfigManager(@ApplicationContext context: Context): RemoteConfigManager2 {
        // Initializing the default app a second time throws, so it runs only when no app is
        // registered yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        return RemoteConfigManager2()
    }

    @Provides
    @Singleton
    fun remoteConfigHolder(manager: RemoteConfigManager2): RemoteConfigHolder = RemoteConfigHolder(manager)
}
