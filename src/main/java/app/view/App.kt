/*
 * Base Application class that installs Timber's debug tree for logging. It then resolves the
 * lazily injected set and calls onStart once on every StartObserver during process creation.
 */
package app.view

import android.app.Application
import app.navigation.StartObserver
import javax.inject.Inject
import timber.log.Timber

abstract class App : Application() {

    @Inject
    lateinit var appStartListeners: dagger.Lazy<Set<@JvmSuppressWildcards StartObserver>>

    override fun onCreate() {
        super.onCreate()
        // Plants a debug tree into the logging forest
        Timber.plant(Timber.DebugTree())
        appStartListeners.get().forEach {
            it.onStart()
        }
    }
}
