package app.graphql.adapter

import app.graphql.AddStoryReactionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object AddComicCornerPostReactionAdapter : a_2<AddStoryReactionMutation.AddStoryReactionMutationData> {
    /**
     * With one name, index 0 is the only branch, and any other result ends the loop.
     */
    val RESPONSE_NAMES = listOf<String>("addComicCornerPostReaction")

    override fun d(reader: d_2, customScalarAdapters: f_2):
            AddStoryReactionMutation.AddStoryReactionMutationData {
        var addComicCornerPostReaction: AddStoryReactionMutation.AddComicCornerPostReactionPayload? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> addComicCornerPostReaction =
                    b_2.b(b_2.d(StoryAdapter, false, 1)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The payload stays null when the field is absent. Nothing here rejects that, so callers
        // must handle a null payload.
        return AddStoryReactionMutation.AddStoryReactionMutationData(addComicCornerPostReaction = addComicCornerPostReaction)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2,
                   value: AddStoryReactionMutation.AddStoryReactionMutationData) {
        writer.q1("addComicCornerPostReaction")
        b_2.b(b_2.d(StoryAdapter, false, 1)).e(writer, customScalarAdapters,
            value.addComicCornerPostReaction)
    }
}
