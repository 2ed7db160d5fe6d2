/*
 * Read-only property reference to NotificationsViewState.notifications. get reads the Resource
 * field from a receiver cast to the state.
 */
package app.fragment

import app.reflect.PropertyReference

object NotificationsProperty : PropertyReference(NotificationsViewState::class.java,
  "notifications", "getNotifications()Lcom/calvavo/jumpingmindsdata/misc/Resource;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).notifications
}
