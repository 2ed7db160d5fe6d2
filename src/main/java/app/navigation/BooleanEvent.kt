package app.navigation

/**
 * An event that carries one yes/no value.
 */
class BooleanEvent(val value: Boolean) : Event()
