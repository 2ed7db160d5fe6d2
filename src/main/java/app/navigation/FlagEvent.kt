/*
 * An Event subclass that carries one boolean flag, enabled.
 */
package app.navigation

class FlagEvent(val enabled: Boolean) : Event()
