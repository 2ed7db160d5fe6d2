/*
 * Converts the comicCornerPosts response object between JSON and Data. The nested connection goes
 * through EdgesConnectionAdapter in both directions, wrapped by obj() for the object braces and by
 * nullable(), so a JSON null maps to a null property.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.ComicCornerPosts
import app.graphql.GetComicCornerStoriesQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ComicCornerPostsAdapter: Adapter<Data> {
    /**
     * Positions in this list are the indices matched in fromJson; comicCornerPosts is index 0.
     */
    val RESPONSE_NAMES = listOf("comicCornerPosts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var comicCornerPosts: ComicCornerPosts? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing key leaves comicCornerPosts null. If the key appears twice, the later
                // value overwrites the earlier one.
                0 -> comicCornerPosts = EdgesConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            comicCornerPosts = comicCornerPosts
        )
    }

    /**
     * Uses the same EdgesConnectionAdapter chain as d, key first and then value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("comicCornerPosts")
        EdgesConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.comicCornerPosts)
    }
}
