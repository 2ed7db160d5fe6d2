package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TitleReactionsAdapter : a_2<CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult {
        var title: String? = null
        var reactions: CaptureSoundCornerReactionMutation.Reactions? = null
        while (true) {
            // Index 0 is "title" and 1 is "reactions", matching the order of RESPONSE_NAMES.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> title = b_2.a.d(reader, customScalarAdapters)
                1 ->
                    reactions =
                        b_2
                            .b(b_2.d(ReactionsAdapter, false, 1))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // title is required and throws NullPointerException if unread, while reactions may be
        // null.
        return CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult(
            title = title!!,
            reactions = reactions,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult,
    ) {
        writer.q1("title")
        b_2.a.e(writer, customScalarAdapters, value.title)
        writer.q1("reactions")
        // Keep this chain identical to the one in d so reactions are written in the same form they
        // are read.
        b_2
            .b(b_2.d(ReactionsAdapter, false, 1))
            .e(writer, customScalarAdapters, value.reactions)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "reactions",
    )
}
