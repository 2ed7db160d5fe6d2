/*
 * Records the screen last reported as started and carries screen events on a shared flow that
 * posters never suspend on.
 */
package app.navigation

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Knows the screen on top and posts its screen events (BaseBindingActivity).
 */
@Singleton
class ScreenHandler @Inject constructor() {

    var currentScreen: Screen? = null

    val events = Events()

    fun onScreenStart(screen: Screen) {
        currentScreen = screen
    }

    class Events {
        /**
         * With no collector an event is lost. A slow collector keeps only the newest pending
         * event, so tryEmit never fails.
         */
        val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        fun post(event: Any) {
            flow.tryEmit(event)
        }
    }
}
