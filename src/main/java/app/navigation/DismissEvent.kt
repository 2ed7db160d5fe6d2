/*
 * A data-free Event subclass that signals a dismissal.
 */
package app.navigation

class DismissEvent : Event()
