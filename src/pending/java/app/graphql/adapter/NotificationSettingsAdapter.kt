package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object NotificationSettingsAdapter : a_2<SetUserNotificationsTimeSlotMutation.Preferences> {
    /**
     * Each name's position is its when branch in d, so index 3 is notificationTimeslots. Keep the
     * list and the branches in step when adding a field.
     */
    val RESPONSE_NAMES = listOf("flexibleOnWeekend", "notificationsLimit", "flexibleForHighMatch", "notificationTimeslots")

    override fun d(reader: d_2, customScalarAdapters: f_2): SetUserNotificationsTimeSlotMutation.Preferences {
      var flexibleOnWeekend: Boolean? = null
      var notificationsLimit: Int? = null
      var flexibleForHighMatch: Boolean? = null
      var notificationTimeslots: List<SetUserNotificationsTimeSlotMutation.NotificationTimeslot?>? = null
      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> flexibleOnWeekend = b_2.i.d(reader, customScalarAdapters)
          1 -> notificationsLimit = b_2.h.d(reader, customScalarAdapters)
          2 -> flexibleForHighMatch = b_2.i.d(reader, customScalarAdapters)
          // Both the list and each entry in it may be null, matching List<NotificationTimeslot?>?.
          3 -> notificationTimeslots = b_2.b(b_2.a(b_2.b(b_2.d(PreferenceEventAdapter, false, 1))
          )).d(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so a response missing any of them still builds Preferences with
      // nulls rather than failing.
      return SetUserNotificationsTimeSlotMutation.Preferences(
        flexibleOnWeekend = flexibleOnWeekend,
        notificationsLimit = notificationsLimit,
        flexibleForHighMatch = flexibleForHighMatch,
        notificationTimeslots = notificationTimeslots
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SetUserNotificationsTimeSlotMutation.Preferences) {
      writer.q1("flexibleOnWeekend")
      b_2.i.e(writer, customScalarAdapters, value.flexibleOnWeekend)
      writer.q1("notificationsLimit")
      b_2.h.e(writer, customScalarAdapters, value.notificationsLimit)
      writer.q1("flexibleForHighMatch")
      b_2.i.e(writer, customScalarAdapters, value.flexibleForHighMatch)
      writer.q1("notificationTimeslots")
      b_2.b(b_2.a(b_2.b(b_2.d(PreferenceEventAdapter, false, 1))
        )).e(writer, customScalarAdapters, value.notificationTimeslots)
    }
  }
