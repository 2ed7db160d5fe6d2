package com.calvavo.core.lifecycle

import app.navigation.ScreenVisibilityListener
import app.navigation.StartObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Provider

@Module
@InstallIn(SingletonComponent::class)
abstract class AppLifecycleModule {

    /** The listeners AppLifecycleWatcher tells when the app comes on screen and leaves it; each part adds its own with @IntoSet. */
    @Multibinds
    abstract fun screenVisibilityListeners(): Set<ScreenVisibilityListener>

    companion object {
        /** Started with the app (App.onCreate), it follows the process lifecycle. */
        @Provides
        @IntoSet
        fun appLifecycleWatcher(listeners: Provider<Set<@JvmSuppressWildcards ScreenVisibilityListener>>): StartObserver =
            AppLifecycleWatcher(listeners)
    }
}
