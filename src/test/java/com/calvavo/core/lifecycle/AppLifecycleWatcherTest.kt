/*
 * Checks that exactly one AppLifecycleWatcher is among the application's start listeners, and that
 * app start added it as an observer of the process lifecycle.
 */
package com.calvavo.core.lifecycle

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.calvavo.CalvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleWatcherTest {

    @Test
    fun appStartRunsTheWatcherRegisteredThroughHilt() {
        val app = ApplicationProvider.getApplicationContext<CalvaVoApplication>()
        // single() fails if there is no watcher or more than one.
        val watcher = app.appStartListeners.get().filterIsInstance<AppLifecycleWatcher>().single()
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

        // The watcher's onStart, run by App.onCreate, put it on the process lifecycle.
        val observers = processLifecycle.observerCount
        processLifecycle.removeObserver(watcher)
        // Removing an observer that was never added leaves the count unchanged, so a drop of
        // exactly one shows the watcher was registered.
        assertEquals(observers - 1, processLifecycle.observerCount)
    }
}
