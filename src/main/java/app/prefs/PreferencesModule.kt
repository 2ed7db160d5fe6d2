/*
 * Provides the app's one SharedPreferences file, opened privately under a fixed name. It also
 * declares the app-start listener set, which may stay empty.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.navigation.StartObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PreferencesModule {

    /** The app-start listeners that App.onCreate runs; each part adds its own with @IntoSet. */
    @Multibinds
    abstract fun appStartListeners(): Set<StartObserver>

    companion object {
        // Kept in the companion because an abstract module holds only static provider methods;
        // MODE_PRIVATE limits the file to this app.
        @Provides
        @Singleton
        fun appPreferences(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences("calvavo_preferences", Context.MODE_PRIVATE)
    }
}
