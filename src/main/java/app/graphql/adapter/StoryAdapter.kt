/*
 * Reads and writes AddComicCornerPostReactionPayload, whose story field, a ComicCornerStory, is
 * handled by IdAdapter5. obj() handles the nested braces and nullable() handles a JSON null.
 */
package app.graphql.adapter

import app.graphql.AddStoryReactionMutation.AddComicCornerPostReactionPayload
import app.graphql.AddStoryReactionMutation.ComicCornerStory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StoryAdapter: Adapter<AddComicCornerPostReactionPayload> {
    val RESPONSE_NAMES = listOf("story")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddComicCornerPostReactionPayload {
        var story: ComicCornerStory? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 is handled, and any other result from selectName ends the loop. The
                // payload is then built with whatever story was read, or null.
                0 -> story = IdAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddComicCornerPostReactionPayload(
            story = story
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddComicCornerPostReactionPayload) {
        // The story key is written even when story is null.
        writer.name("story")
        IdAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.story)
    }
}
