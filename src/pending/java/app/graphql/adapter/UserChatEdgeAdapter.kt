package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserChatEdgeAdapter : a_2<GetUserChatByIdQuery.Edge> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetUserChatByIdQuery.Edge {
        var node: GetUserChatByIdQuery.Node? = null
        while (true) {
            // Index 0 matches "node"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    node =
                        b_2
                            .b(b_2.c(ChatSessionNodeAdapter, true))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an Edge can hold a null node.
        return GetUserChatByIdQuery.Edge(
            node = node,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetUserChatByIdQuery.Edge,
    ) {
        writer.q1("node")
        // This must match the chain in d, including the true argument, so both directions treat
        // node alike.
        b_2
            .b(b_2.c(ChatSessionNodeAdapter, true))
            .e(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )
}
