package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserChatEdgeAdapter : Adapter<GetUserChatByIdQuery.Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserChatByIdQuery.Edge {
        var node: GetUserChatByIdQuery.Node? = null
        while (true) {
            // Index 0 matches "node"; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    node =
                        ChatSessionNodeAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an Edge can hold a null node.
        return GetUserChatByIdQuery.Edge(
            node = node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatByIdQuery.Edge,
    ) {
        writer.name("node")
        // This must match the chain in d, including the true argument, so both directions treat
        // node alike.
        ChatSessionNodeAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )
}
