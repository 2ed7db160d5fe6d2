package app.graphql.adapter

import app.graphql.GetChatRequestsQuery.Edge
import app.graphql.GetChatRequestsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Reads one edge of the chat request list. Its node may be null.
 */
object NodeResponseAdapter2 : Adapter<Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Edge {
        var _node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = SessionAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing "node" key yields an edge with a null node. Nothing here throws for an absent
        // key.
        return Edge(_node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Edge
    ) {
        writer.name("node")
        SessionAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)

    }

    val RESPONSE_NAMES = listOf("node")
}
