/*
 * Converts an EndChatMutation edge, whose only field is an optional node, between JSON and
 * EndChatEdge. Both directions hand the node to TypedFragmentAdapter wrapped in obj(true) and
 * nullable(). fromJson stops reading keys as soon as selectName returns a result without a branch.
 */
package app.graphql.adapter

import app.graphql.EndChatMutation.EndChatEdge
import app.graphql.EndChatMutation.EndChatNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter : Adapter<EndChatEdge> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EndChatEdge {
      var node: EndChatNode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) hands TypedFragmentAdapter a buffered copy of the node object, which a rewind
          // inside it needs.
          0 -> node = TypedFragmentAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EndChatEdge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EndChatEdge,
    ) {
      writer.name("node")
      // The "node" key is always written; a null value.node becomes a JSON null.
      TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }
