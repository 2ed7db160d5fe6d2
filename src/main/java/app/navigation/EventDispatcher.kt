package app.navigation

import app.user.BaseUser

/** Sends events on the app's event buffer from code that can't suspend (clicks). */
class EventDispatcher(private val channels: AppEventsHandlerChannels) {
    /** The buffer drops its oldest event when full, so this never fails. */
    fun dispatch(event: Event) {
        channels.eventsBuffer.tryEmit(event)
    }
}

val AppEventsHandlerChannels.eventDispatcher get() = EventDispatcher(this)

/** Asks home to reconnect with an advisor (a new chat request to them): the UserEvent home collects. */
fun OpenAdvisorChat(advisor: Any?): Event = UserEvent((advisor as? app.chat3.AdvisorChatSummary)?.advisor ?: advisor as BaseUser)
