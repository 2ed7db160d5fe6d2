package app.graphql.adapter

import app.graphql.AddStoryReactionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object IdAdapter5 : a_2<AddStoryReactionMutation.ComicCornerStory> {
    val RESPONSE_NAMES = listOf<String>("id")

    override fun d(reader: d_2, customScalarAdapters: f_2):
            AddStoryReactionMutation.ComicCornerStory {
        var id: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The wire field is named id but is stored as storyId. A missing or null id throws
        // NullPointerException through !!.
        return AddStoryReactionMutation.ComicCornerStory(
                storyId = id!!
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2,
                   value: AddStoryReactionMutation.ComicCornerStory) {
        // e writes storyId back under the name id.
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.storyId)
    }
}
