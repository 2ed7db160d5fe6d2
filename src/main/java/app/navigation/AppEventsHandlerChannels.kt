package app.navigation

import kotlinx.coroutines.channels.BufferOverflow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's one event bus, shared through Hilt. */
@Singleton
class AppEventsHandlerChannels @Inject constructor() {

    /**
     * No replay, so late subscribers miss earlier events. One spare slot plus DROP_OLDEST means
     * emit never suspends, and a slow collector sees only the newest pending event.
     */
    val eventsBuffer = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * replay = 1 gives each new subscriber the latest event. With no extra buffer, emit waits for
     * slow subscribers.
     */
    val startEvents = MutableSharedFlow<Event>(replay = 1)
    val stopEvents = MutableSharedFlow<Event>(replay = 1)
    val pauseEvents = MutableSharedFlow<Event>(replay = 1)
    @JvmField val resumeEvents = MutableSharedFlow<Event>(replay = 1)

    /** True once the user's cohort benefit is unlocked; the home opens the chat request, then resets it. */
    val benefitUnlockedEvent = MutableStateFlow(false)

    /** Asks the home to open the chat request flow; replayed to the home once, then reset. */
    val openChatRequestFlowEvent = MutableSharedFlow<Event>(replay = 1)
}
