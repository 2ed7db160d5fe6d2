/*
 * Converts the comic-corner story object of the story-reaction mutation. The JSON key "id" maps to
 * the Kotlin property storyId.
 */
package app.graphql.adapter

import app.graphql.AddStoryReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter5 : Adapter<AddStoryReactionMutation.ComicCornerStory> {
    val RESPONSE_NAMES = listOf<String>("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddStoryReactionMutation.ComicCornerStory {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter expects a non-null string.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! throws a NullPointerException if "id" never appeared in the object.
        return AddStoryReactionMutation.ComicCornerStory(
                storyId = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: AddStoryReactionMutation.ComicCornerStory) {
        writer.name("id")
        // Reading takes from "id" and writing puts storyId back under "id", so a round trip keeps
        // the key name.
        StringAdapter.toJson(writer, customScalarAdapters, value.storyId)
    }
}
