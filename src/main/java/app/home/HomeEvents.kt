package app.home

import app.navigation.AppEventsHandlerChannels
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event buffer as the home screen listens to it: a reconnection asked from a chat
 * (UserEvent), a payment's tick (BooleanEvent), the chats list asked for (DismissEvent).
 */
val AppEventsHandlerChannels.homeEventsFlow get() = eventsBuffer

val AppEventsHandlerChannels.openConversationListFlow get() = eventsBuffer

/** An event is handled once: nothing of it is replayed to a later listener. */
fun MutableSharedFlow<*>.reset() = resetReplayCache()
