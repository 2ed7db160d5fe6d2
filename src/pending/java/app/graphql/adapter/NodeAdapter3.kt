package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * node is optional, so an Edge without it is built with node = null rather than failing.
 */
object NodeAdapter3 : a_2<GetFeedbacksQuery.Edge> {
    val FIELD_NAMES: List<String> = g_2.c("node")
    override fun d(reader: d_2, customScalarAdapters: f_2): GetFeedbacksQuery.Edge {
        var node: GetFeedbacksQuery.Node? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> node = b_2.b(b_2.d(FeedbackAdapter, false, 1)).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFeedbacksQuery.Edge(
            node = node
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetFeedbacksQuery.Edge) {
        writer.q1("node")
        // This mirrors the chain used in d, so the written output reads back to the same Edge
        // shape.
        b_2.b(b_2.d(FeedbackAdapter, false, 1)).e(writer, customScalarAdapters, value.node)
    }
}
