package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads a CommentEdge whose only field, node, is nullable. The node's own contents go through
 * FeedbackEntryAdapter.
 */
object NodeDataAdapter : a_2<GetFeedbacksQuery.CommentEdge> {
    val RESPONSE_NAMES = listOf(
        "node",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): GetFeedbacksQuery.CommentEdge {
        var _node: GetFeedbacksQuery.CommentNode? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _node = b_2.b(b_2.d(FeedbackEntryAdapter, false, 1)).d(reader, customScalarAdapters) as GetFeedbacksQuery.CommentNode?
                else -> break@loop
            }
        }
        return GetFeedbacksQuery.CommentEdge(
            _node,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetFeedbacksQuery.CommentEdge) {
        writer.q1("node")
        b_2.b(b_2.d(FeedbackEntryAdapter, false, 1)).e(writer, customScalarAdapters, value.node)
    }
}
