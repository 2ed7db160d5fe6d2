/*
 * Passes app-wide foreground and background changes on to every injected ScreenVisibilityListener.
 * Calling onStart() with no arguments registers the watcher with ProcessLifecycleOwner, so that
 * must happen first. After that, the process's onStart reports appearance and onStop reports
 * disappearance.
 */
package com.calvavo.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Provider
import app.navigation.StartObserver
import app.navigation.ScreenVisibilityListener

class AppLifecycleWatcher(private val observers: Provider<Set<@JvmSuppressWildcards ScreenVisibilityListener>>) :
    StartObserver, DefaultLifecycleObserver {

    /**
     * Stops a repeated start from notifying listeners twice; only onStop clears it.
     */
    private var started = false

    override fun onStart() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!started) {
            started = true
            // The Provider is queried at each event, so the listener set is resolved late rather
            // than at construction.
            observers.get().forEach { it.onApplicationAppearedOnScreen() }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        //no-op
    }

    override fun onPause(owner: LifecycleOwner) {
        //no-op
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        observers.get().forEach { it.onApplicationDisappearedFromScreen() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        //no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        //no-op
    }
}
