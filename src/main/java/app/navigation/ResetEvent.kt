/*
 * An Event subclass with no fields, used to signal a reset.
 */
package app.navigation

class ResetEvent : Event()
