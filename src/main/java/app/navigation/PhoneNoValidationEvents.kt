package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow

// One flow for the app, as AppEventsHandlerChannels is a singleton.
private val phoneNoValidation = MutableSharedFlow<Event>(replay = 1)

/**
 * A BooleanEvent(true) once the user's phone number was verified (the chat screen then goes on
 * with the extension payment); replayed to the chat screen, which clears it when handled.
 */
val AppEventsHandlerChannels.phoneNoValidationEvents: MutableSharedFlow<Event> get() = phoneNoValidation
