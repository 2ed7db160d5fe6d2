/*
 * Converts a notification timeslot into SetUserNotificationsTimeSlotMutation.NotificationTimeslot
 * and back. While reading, fields are matched by name in any order. id, name, start and end are
 * required, and iconUrl may be null. toJson writes the same five keys in list order and leaves the
 * surrounding braces to the caller.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PreferenceEventAdapter : Adapter<SetUserNotificationsTimeSlotMutation.NotificationTimeslot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): SetUserNotificationsTimeSlotMutation.NotificationTimeslot {
    var id: String? = null
    var name: String? = null
    // start and end go through AnyAdapter, so their JSON value is passed on untyped, exactly as
    // read, with no time parsing here.
    var start: Any? = null
    var end: Any? = null
    var iconUrl: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required key makes its !! throw NullPointerException, so a partial timeslot is
    // never built.
    return SetUserNotificationsTimeSlotMutation.NotificationTimeslot(
      id = id!!,
      name = name!!,
      start = start!!,
      end = end!!,
      iconUrl = iconUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserNotificationsTimeSlotMutation.NotificationTimeslot
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("start")
    AnyAdapter.toJson(writer, customScalarAdapters, value.start)

    writer.name("end")
    AnyAdapter.toJson(writer, customScalarAdapters, value.end)

    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
  }

  /**
   * Positions in this list are the numbers matched in fromJson, so reordering it changes which
   * branch reads which key.
   */
  val FIELD_NAMES: List<String> = listOf("id", "name", "start", "end", "iconUrl")
}
