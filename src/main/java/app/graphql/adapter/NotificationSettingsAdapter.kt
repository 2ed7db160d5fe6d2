/*
 * Converts the user preferences object returned by SetUserNotificationsTimeSlotMutation: three
 * scalar settings plus a list of time slots read by PreferenceEventAdapter. Every field is
 * optional, so a missing field never makes parsing throw. Writing emits all four names, using JSON
 * null where a value is null.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NotificationSettingsAdapter : Adapter<SetUserNotificationsTimeSlotMutation.Preferences> {
    val RESPONSE_NAMES = listOf("flexibleOnWeekend", "notificationsLimit", "flexibleForHighMatch", "notificationTimeslots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserNotificationsTimeSlotMutation.Preferences {
      var flexibleOnWeekend: Boolean? = null
      var notificationsLimit: Int? = null
      var flexibleForHighMatch: Boolean? = null
      // There are two levels of nullability: the whole list may be null, and so may each slot
      // inside it.
      var notificationTimeslots: List<SetUserNotificationsTimeSlotMutation.NotificationTimeslot?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flexibleOnWeekend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> notificationsLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> flexibleForHighMatch = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each wrapper adds a layer: obj() reads one slot object, nullable() permits a null
          // slot, list() reads the array, and the outer nullable() permits the array itself to be
          // null. So null gives null, and [null, {...}] gives two entries, the first null.
          3 -> notificationTimeslots = PreferenceEventAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields that are absent stay null. For example, {"notificationsLimit": 3} builds
      // Preferences with notificationsLimit 3 and the other three null.
      return SetUserNotificationsTimeSlotMutation.Preferences(
        flexibleOnWeekend = flexibleOnWeekend,
        notificationsLimit = notificationsLimit,
        flexibleForHighMatch = flexibleForHighMatch,
        notificationTimeslots = notificationTimeslots
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUserNotificationsTimeSlotMutation.Preferences) {
      writer.name("flexibleOnWeekend")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleOnWeekend)
      writer.name("notificationsLimit")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.notificationsLimit)
      writer.name("flexibleForHighMatch")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleForHighMatch)
      writer.name("notificationTimeslots")
      PreferenceEventAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.notificationTimeslots)
    }
  }
