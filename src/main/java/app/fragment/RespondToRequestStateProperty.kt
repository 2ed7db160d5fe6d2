/*
 * Read-only property reference to NotificationsViewState.respondToRequestState. The signature
 * names an Async return type, and get reads the field from a receiver cast to the state.
 */
package app.fragment

import app.reflect.PropertyReference

object RespondToRequestStateProperty : PropertyReference(NotificationsViewState::class.java,
  "respondToRequestState", "getRespondToRequestState()Lcom/calvavo/core/viewstate/Async;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).respondToRequestState
}
