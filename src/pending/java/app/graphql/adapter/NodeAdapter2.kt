package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object NodeAdapter2 : a_2<GetPeaceCornerScreensQuery.Edge> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetPeaceCornerScreensQuery.Edge {
        var node: GetPeaceCornerScreensQuery.Node? = null
        while (true) {
            // Index 0 matches "node"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    node =
                        b_2
                            .b(b_2.d(ScreenAdapter, false, 1))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an Edge can hold a null node.
        return GetPeaceCornerScreensQuery.Edge(
            node = node,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetPeaceCornerScreensQuery.Edge,
    ) {
        writer.q1("node")
        // Keep this chain identical to the one in d so a node is written in the form it is read.
        b_2
            .b(b_2.d(ScreenAdapter, false, 1))
            .e(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )
}
