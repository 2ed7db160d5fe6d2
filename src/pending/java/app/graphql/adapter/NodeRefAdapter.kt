package app.graphql.adapter

import app.graphql.ResumeChatMutation.Edge
import app.graphql.ResumeChatMutation.Node
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Unlike the other edges, node goes through b_2.c with TypedObjectAdapter2 and true, not b_2.d
 * with false, 1. Keep d and e matching.
 */
object NodeRefAdapter: a_2<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun d(reader: d_2, customScalarAdapters: f_2): Edge {
        // This stays null when the node key is absent.
        var node: Node? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> node = b_2.b(b_2.c(
                    TypedObjectAdapter2,
                    true
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: Edge) {
        writer.q1("node")
        b_2.b(b_2.c(
            TypedObjectAdapter2,
            true
        )).e(writer, customScalarAdapters, value.node)
    }
}
