/*
 * Maps one edge of the notification snooze query, GetNotificationSnoozeQuery.Edge, which holds a
 * single nullable node. The node object goes through SessionAdapter wrapped in obj() and
 * nullable(), so a JSON null and a missing node key both leave node as null.
 */
package app.graphql.adapter

import app.graphql.GetNotificationSnoozeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter5 : Adapter<GetNotificationSnoozeQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): GetNotificationSnoozeQuery.Edge {
    var node: GetNotificationSnoozeQuery.Node? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> node = SessionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNotificationSnoozeQuery.Edge(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationSnoozeQuery.Edge
  ) {
    // The key is written every time, with a JSON null when node is null, so the output keeps the
    // same shape.
    writer.name("node")
    SessionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  val FIELD_NAMES: List<String> = listOf("node")
}
