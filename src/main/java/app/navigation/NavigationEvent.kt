package app.navigation

/**
 * An event that asks for a screen change.
 */
abstract class NavigationEvent : Event()
