/*
 * Read-only property reference to NotificationsViewState.selectedNotificationPrefs. The signature
 * names its ResourceV2 getter, and get reads the field from a receiver cast to the state.
 */
package app.fragment

import app.reflect.PropertyReference

internal object SelectedNotificationPrefsProperty : PropertyReference(NotificationsViewState::class.java,
  "selectedNotificationPrefs", "getSelectedNotificationPrefs()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).selectedNotificationPrefs
}
