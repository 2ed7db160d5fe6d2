/*
 * Maps one comment edge of GetCommentsForPostQuery to and from Edge. Its optional node is parsed
 * and written by CommentAdapter inside obj() and nullable(). The obj() here has no buffering,
 * unlike NodeAdapter's obj(true), so CommentAdapter receives the reader directly and not a
 * replayable copy.
 */
package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery.Edge
import app.graphql.GetCommentsForPostQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter : Adapter<Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
      var node: Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = CommentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
      writer.name("node")
      CommentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }
