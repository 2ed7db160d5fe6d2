/*
 * Read-only property reference to NotificationsViewState.notificationTimeSlots. The signature
 * string names the getter and its ResourceV2 return type, and get reads the field from a receiver
 * cast to the state.
 */
package app.fragment

import app.reflect.PropertyReference

object NotificationTimeSlotsProperty : PropertyReference(NotificationsViewState::class.java,
  "notificationTimeSlots", "getNotificationTimeSlots()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as NotificationsViewState).notificationTimeSlots
}
