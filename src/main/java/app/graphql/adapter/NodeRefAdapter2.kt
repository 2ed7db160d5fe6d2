/*
 * Reads and writes one chat edge. Its optional node is delegated to ChatSessionsAdapter in both
 * directions, with the same obj(true) wrapping each way.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsQuery.GetUserChatsEdge
import app.graphql.GetUserChatsQuery.GetUserChatsNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeRefAdapter2 : Adapter<GetUserChatsEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsEdge {
    var node: GetUserChatsNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks Apollo to buffer the node object before ChatSessionsAdapter reads it. A
        // JSON null node is accepted and stored as null.
        0 -> node = ChatSessionsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetUserChatsEdge(
        node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserChatsEdge) {
    writer.name("node")
    // Writing uses the same wrapped adapter chain as fromJson, keeping the two directions
    // symmetrical.
    ChatSessionsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
