/*
 * Converts the data object of the story-reaction mutation to and from JSON. That object has one
 * field, addComicCornerPostReaction, whose JSON object is read and written by StoryAdapter. The
 * field is wrapped with nullable(), so a JSON null becomes a null payload and the reverse.
 */
package app.graphql.adapter

import app.graphql.AddStoryReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddComicCornerPostReactionAdapter : Adapter<AddStoryReactionMutation.AddStoryReactionMutationData> {
    val RESPONSE_NAMES = listOf<String>("addComicCornerPostReaction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddStoryReactionMutation.AddStoryReactionMutationData {
        var addComicCornerPostReaction: AddStoryReactionMutation.AddComicCornerPostReactionPayload? = null
        loop@ while (true) {
            // selectName returns the position of the next field name in RESPONSE_NAMES, and any
            // other result ends the loop. Because of this, the field may come in any order
            // relative to other keys.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addComicCornerPostReaction =
                    StoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key never appears, the payload stays null and is passed on as null.
        return AddStoryReactionMutation.AddStoryReactionMutationData(addComicCornerPostReaction = addComicCornerPostReaction)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: AddStoryReactionMutation.AddStoryReactionMutationData) {
        writer.name("addComicCornerPostReaction")
        // For a null payload, nullable() writes a JSON null instead of calling StoryAdapter.
        StoryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.addComicCornerPostReaction)
    }
}
