/*
 * An Event subclass that carries one Long timestamp.
 */
package app.navigation

class TimestampEvent(val timestamp: Long) : Event()
