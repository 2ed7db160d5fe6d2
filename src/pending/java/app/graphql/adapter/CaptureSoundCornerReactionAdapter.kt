package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Single-field wrapper for captureSoundCornerReaction. Nothing in d checks the field, so an absent
 * key yields null rather than an error.
 */
object CaptureSoundCornerReactionAdapter : a_2<CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData> {
    val RESPONSE_NAMES = listOf(
        "captureSoundCornerReaction",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData {
        var _captureSoundCornerReaction: CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // Any result other than 0 stops the loop. A repeated index would overwrite the
                // earlier value.
                0 -> _captureSoundCornerReaction = b_2.b(b_2.d(DataQueryAdapter, false, 1)).d(reader, customScalarAdapters) as CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction?
                else -> break@loop
            }
        }
        return CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData(
            _captureSoundCornerReaction,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData) {
        writer.q1("captureSoundCornerReaction")
        b_2.b(b_2.d(DataQueryAdapter, false, 1)).e(writer, customScalarAdapters, value.captureSoundCornerReaction)
    }
}
