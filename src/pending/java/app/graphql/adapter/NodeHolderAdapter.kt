package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.Edge
import app.graphql.GetComicCornerStoriesQuery.Node
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * The only key is node, and its value goes through PostDetailsAdapter in both d and e.
 */
object NodeHolderAdapter: a_2<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun d(reader: d_2, customScalarAdapters: f_2): Edge {
        // This stays null when the node key is absent. No check is made.
        var node: Node? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> node = b_2.b(b_2.d(
                    PostDetailsAdapter, false, 1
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
        b_2.b(b_2.d(
            PostDetailsAdapter, false, 1
        )).e(writer, customScalarAdapters, value.node)
    }
}
