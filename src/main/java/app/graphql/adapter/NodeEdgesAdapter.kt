/*
 * Converts the user chats result between JSON and GetUserChats. It is a required edges array whose
 * elements may be null, and NodeRefAdapter2 handles each one.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsQuery.GetUserChats
import app.graphql.GetUserChatsQuery.GetUserChatsEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeEdgesAdapter : Adapter<GetUserChats> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChats {
    var edges: List<GetUserChatsEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is "edges". The list adapter reads every array element through NodeRefAdapter2,
        // so an empty array yields an empty list.
        0 -> edges =
            NodeRefAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges!! throws when the response lacked an edges field, which keeps GetUserChats.edges
    // non-null.
    return GetUserChats(
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserChats) {
    writer.name("edges")
    NodeRefAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters,
        value.edges)
  }
}
