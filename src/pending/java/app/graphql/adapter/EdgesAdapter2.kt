package app.graphql.adapter

import app.graphql.EndChatMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * The index matched in d is the position of the name in RESPONSE_NAMES, so reordering that list
 * changes which branch runs.
 */
object EdgesAdapter2 : a_2<EndChatMutation.EndChatSessions> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): EndChatMutation.EndChatSessions {
        var edges: List<EndChatMutation.Edge?>? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> edges =
                    b_2
                        .a(b_2.b(b_2.d(NodeAdapter, false, 1)))
                        .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // If edges was never read it is still null, and !! throws NullPointerException.
        return EndChatMutation.EndChatSessions(
            edges = edges!!,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: EndChatMutation.EndChatSessions,
    ) {
        writer.q1("edges")
        // Keep this chain identical to the one in d so reading and writing agree.
        b_2
            .a(b_2.b(b_2.d(NodeAdapter, false, 1)))
            .e(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "edges",
    )
}
