/*
 * Converts a session edge that holds one nullable node, and passes the node object through
 * TypedNodeAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeQueryAdapter : Adapter<AcceptOrRejectChatRequestMutation.SessionEdge> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOrRejectChatRequestMutation.SessionEdge {
    var node: AcceptOrRejectChatRequestMutation.SessionNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks for the buffered form of the object adapter, unlike the plain obj() used
        // by the other adapters here. nullable() turns a JSON null into a null node.
        0 -> node = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AcceptOrRejectChatRequestMutation.SessionEdge(
        node = node
    )
  }

  /**
   * This uses the same wrapping as fromJson, so a null node is written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOrRejectChatRequestMutation.SessionEdge) {
    writer.name("node")
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
