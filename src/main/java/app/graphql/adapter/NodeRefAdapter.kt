/*
 * Reads and writes the ResumeChatMutation Edge. Its node goes through TypedObjectAdapter2, wrapped
 * by obj(true) and nullable(), so a null node stays null in both directions.
 */
package app.graphql.adapter

import app.graphql.ResumeChatMutation.Edge
import app.graphql.ResumeChatMutation.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeRefAdapter: Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object in memory before TypedObjectAdapter2 reads it,
                // which allows a rewind within that object. toJson uses the same flag so the chain
                // matches.
                0 -> node = TypedObjectAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        TypedObjectAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
