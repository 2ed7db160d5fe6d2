/*
 * Converts the notification snooze query's top-level data between JSON and Data. Its one field,
 * allTimeslots, is delegated to TimeslotEdgesAdapter, wrapped so that it reads an object and
 * accepts null.
 */
package app.graphql.adapter

import app.graphql.GetNotificationSnoozeQuery.AllTimeslots
import app.graphql.GetNotificationSnoozeQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AllTimeslotsAdapter : Adapter<Data> {
  val RESPONSE_NAMES = listOf("allTimeslots")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var allTimeslots: AllTimeslots? = null
    while (true) {
      // selectName returns the index of the next name found in RESPONSE_NAMES, so 0 means
      // "allTimeslots". Any other result ends the loop, and allTimeslots stays null if that field
      // never appeared.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allTimeslots =
            TimeslotEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        allTimeslots = allTimeslots
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("allTimeslots")
    TimeslotEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allTimeslots)
  }
}
