package app.navigation

/**
 * An event of the app's event bus (AppEventsHandlerChannels); collectors filter it by type.
 */
abstract class Event
