/*
 * Reads and writes the medium object of GetComicCornerStoriesQuery, which carries one nullable
 * "image" string.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<GetComicCornerStoriesQuery.Medium> {
    val RESPONSE_NAMES = listOf<String>("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComicCornerStoriesQuery.Medium {
        var image: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here. The field is optional on both
                // read and write.
                0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "image" key gives a Medium with image null rather than an error.
        return GetComicCornerStoriesQuery.Medium(image = image)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetComicCornerStoriesQuery.Medium) {
        writer.name("image")
        // A null image is written as a JSON null, not left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
