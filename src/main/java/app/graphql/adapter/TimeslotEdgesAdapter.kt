/*
 * Reads and writes the timeslot connection that AllTimeslotsAdapter uses. It is a required edges
 * array whose elements may be null, and NodeWrapperAdapter5 handles each one.
 */
package app.graphql.adapter

import app.graphql.GetNotificationSnoozeQuery.AllTimeslots
import app.graphql.GetNotificationSnoozeQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TimeslotEdgesAdapter : Adapter<AllTimeslots> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllTimeslots {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each array element is read as an object or as null. The array itself has no nullable()
        // wrapper, so it must be present as a list.
        0 -> edges =
            NodeWrapperAdapter5.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges!! throws NullPointerException if "edges" never appeared, so AllTimeslots always holds
    // a list, possibly empty.
    return AllTimeslots(
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AllTimeslots) {
    writer.name("edges")
    NodeWrapperAdapter5.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
