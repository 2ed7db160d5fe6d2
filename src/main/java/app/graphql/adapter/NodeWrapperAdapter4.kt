/*
 * Converts one sound corner edge, whose only field is an optional node parsed and written by
 * ItemDetailsAdapter.
 */
package app.graphql.adapter

import app.graphql.SoundCornerDataQuery.Edge
import app.graphql.SoundCornerDataQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter4 : Adapter<Edge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null node is kept as null. A present node still goes through ItemDetailsAdapter's
        // required-field checks, so a node without an id fails the whole edge.
        0 -> node = ItemDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Edge(
        node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    writer.name("node")
    ItemDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
