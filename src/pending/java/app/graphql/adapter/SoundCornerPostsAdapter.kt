package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object SoundCornerPostsAdapter : a_2<SoundCornerDataQuery.QueryData> {
    val RESPONSE_NAMES = listOf<String>("soundCornerPosts")

    override fun d(reader: d_2, customScalarAdapters: f_2):
            SoundCornerDataQuery.QueryData {
        var soundCornerPosts: SoundCornerDataQuery.SoundCornerPosts? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // e builds the same wrapper around EdgesAdapter10, so keep both sides in step.
                0 -> soundCornerPosts =
                    b_2.b(b_2.d(EdgesAdapter10, false, 1)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // soundCornerPosts stays null when absent, so QueryData is built even from an empty
        // object.
        return SoundCornerDataQuery.QueryData(soundCornerPosts = soundCornerPosts)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2,
                   value: SoundCornerDataQuery.QueryData) {
        writer.q1("soundCornerPosts")
        b_2.b(b_2.d(EdgesAdapter10, false, 1)).e(writer, customScalarAdapters,
            value.soundCornerPosts)
    }
}
