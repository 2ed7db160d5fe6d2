/*
 * Converts one edge of GetUserChatRequestByIdQuery, which holds an optional node, to and from
 * Edge. The node is delegated to TypedNodeAdapter3 through obj(true) and nullable() in both
 * directions. A missing or null node yields an Edge whose node is null.
 */
package app.graphql.adapter

import app.graphql.GetUserChatRequestByIdQuery.Edge
import app.graphql.GetUserChatRequestByIdQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWrapperAdapter2: Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true passed to obj is Apollo's buffered flag: the nested object is read
                // fully into memory before TypedNodeAdapter3 parses it.
                0 -> node = TypedNodeAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        TypedNodeAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
