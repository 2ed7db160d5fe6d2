package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery.Edge
import app.graphql.GetMorningCornerScreensQuery.Node
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object NodeWrapperAdapter3: a_2<Edge> {
    val RESPONSE_NAMES = listOf("node")
    /**
     * Any index other than 0 ends the loop. If no node key arrives, node stays null instead of
     * failing.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): Edge {
        var node: Node? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> node = b_2.b(b_2.d(
                    ScreenAdapter2, false, 1
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    /**
     * Uses the same ScreenAdapter2 chain as d, so both directions agree on the shape of node.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: Edge) {
        writer.q1("node")
        b_2.b(b_2.d(
            ScreenAdapter2, false, 1
        )).e(writer, customScalarAdapters, value.node)
    }
}
