/*
 * Read-only property reference to NotificationsViewState.isAdvisor. get casts the receiver to that
 * state, so any other receiver throws ClassCastException.
 */
package app.fragment

import app.reflect.PropertyReference

object IsAdvisorProperty : PropertyReference(NotificationsViewState::class.java,
  "isAdvisor", "isAdvisor()Ljava/lang/Boolean;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).isAdvisor
}
