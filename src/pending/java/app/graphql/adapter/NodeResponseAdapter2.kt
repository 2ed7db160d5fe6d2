package app.graphql.adapter

import app.graphql.GetChatRequestsQuery.Edge
import app.graphql.GetChatRequestsQuery.Node
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                0 -> _node = Adapters
                    .nullable(SessionAdapter2.obj())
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
        Adapters.nullable(SessionAdapter2.obj())
            .toJson(writer, customScalarAdapters, value.node)

    }

    val RESPONSE_NAMES = listOf("node")
}
