/*
 * Mutable property reference to NotificationsViewState.isExpanded. Only get is overridden here,
 * and it reads the flag from a receiver cast to the state.
 */
package app.fragment

import app.reflect.MutablePropertyReference

internal object IsExpandedProperty : MutablePropertyReference(
  NotificationsViewState::class.java, "isExpanded", "isExpanded()Z", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).isExpanded
}
