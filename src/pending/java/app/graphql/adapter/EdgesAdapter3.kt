package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes ChatSessions as a list of edges, each handled by NodeQueryAdapter.
 */
object EdgesAdapter3 : a_2<AcceptOrRejectChatRequestMutation.ChatSessions> {
    val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): AcceptOrRejectChatRequestMutation.ChatSessions {
        var _edges: List<AcceptOrRejectChatRequestMutation.Edges?>? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _edges = b_2.a(b_2.b(b_2.d(NodeQueryAdapter, false, 1))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException when edges was absent or null. Entries inside the list may
        // still be null.
        return AcceptOrRejectChatRequestMutation.ChatSessions(
            _edges!!,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: AcceptOrRejectChatRequestMutation.ChatSessions) {
        writer.q1("edges")
        b_2.a(b_2.b(b_2.d(NodeQueryAdapter, false, 1))).b(writer, customScalarAdapters, value.edges)
    }
}
