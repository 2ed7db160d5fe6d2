package testing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.calvavo.CalvaVoApplication
import com.calvavo.core.lifecycle.AppLifecycleWatcher
import org.robolectric.Robolectric

/**
 * The host's start of the app's process, for tests whose job hangs on the app coming on screen. Android creates
 * the manifest's providers with the process; Robolectric does not, and keeps one process for every test. The
 * androidx startup provider is what lets ProcessLifecycleOwner (and so the app's AppLifecycleWatcher) see the app.
 */
object HostStartup {

    /** Before the activity starts: the startup provider runs for this test's application, as at a process start. */
    fun runStartupProvider() {
        dropEarlierApps()
        offScreen()
        // AppInitializer keeps what it ran for the process: a new process has run nothing yet.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.calvavo.androidx-startup")
    }

    /** After the test: the process lifecycle as a new process has it (no activity counted, off screen). */
    fun offScreen() {
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        ProcessLifecycleOwner::class.java.run {
            listOf("startedCounter", "resumedCounter").forEach { getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
            listOf("pauseSent", "stopSent").forEach { getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
        }
        val registry = owner.lifecycle as LifecycleRegistry
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.currentState = Lifecycle.State.CREATED
    }

    /** A new process's lifecycle is watched by this app only: the earlier tests' applications are gone. */
    private fun dropEarlierApps() {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val app = ApplicationProvider.getApplicationContext<CalvaVoApplication>()
        val current = app.appStartListeners.get().filterIsInstance<AppLifecycleWatcher>().toSet<Any>()
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        observers.map { it.key }.filter { it !in current }.forEach(registry::removeObserver)
    }
}
