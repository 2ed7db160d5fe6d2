package app.graphql.adapter

import app.graphql.AddStoryReactionMutation.AddComicCornerPostReactionPayload
import app.graphql.AddStoryReactionMutation.ComicCornerStory
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Handles the story key of the reaction payload. The ComicCornerStory value goes through
 * TagAdapter in both d and e.
 */
object StoryAdapter: a_2<AddComicCornerPostReactionPayload> {
    val RESPONSE_NAMES = listOf("story")
    override fun d(reader: d_2, customScalarAdapters: f_2): AddComicCornerPostReactionPayload {
        // This stays null when story is absent, and the payload is still built.
        var story: ComicCornerStory? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> story = b_2.b(b_2.d(
                    TagAdapter, false, 1
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddComicCornerPostReactionPayload(
            story = story
        )
    }

    /**
     * Key first, then value, with the same adapter chain as d.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: AddComicCornerPostReactionPayload) {
        writer.q1("story")
        b_2.b(b_2.d(
            TagAdapter, false, 1
        )).e(writer, customScalarAdapters, value.story)
    }
}
