package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Both fields are optional, so an object with neither still yields Reactions holding two nulls.
 */
object TotalYouAdapter : a_2<CaptureSoundCornerReactionMutation.Reactions> {
    val FIELD_NAMES: List<String> = g_2.f(
        "total",
        "you",
    )
    override fun d(reader: d_2, customScalarAdapters: f_2): CaptureSoundCornerReactionMutation.Reactions {
        var total: List<CaptureSoundCornerReactionMutation.Total?>? = null
        var you: String? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                // If a field repeats, the later value overwrites the earlier one.
                0 -> total = b_2.b(b_2.a(b_2.b(b_2.d(ReactionAdapter, false, 1)))).d(reader, customScalarAdapters)
                1 -> you = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaptureSoundCornerReactionMutation.Reactions(
            total = total,
            you = you
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: CaptureSoundCornerReactionMutation.Reactions) {
        writer.q1("total")
        // This uses the same adapter chain as d, so a written total reads back in the same shape.
        b_2.b(b_2.a(b_2.b(b_2.d(ReactionAdapter, false, 1)))).e(writer, customScalarAdapters, value.total)
        writer.q1("you")
        b_2.f.e(writer, customScalarAdapters, value.you)
    }
}
