package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SoundCornerPostsAdapter : Adapter<SoundCornerDataQuery.QueryData> {
    val RESPONSE_NAMES = listOf<String>("soundCornerPosts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SoundCornerDataQuery.QueryData {
        var soundCornerPosts: SoundCornerDataQuery.SoundCornerPosts? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // e builds the same wrapper around EdgesAdapter10, so keep both sides in step.
                0 -> soundCornerPosts =
                    EdgesAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // soundCornerPosts stays null when absent, so QueryData is built even from an empty
        // object.
        return SoundCornerDataQuery.QueryData(soundCornerPosts = soundCornerPosts)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: SoundCornerDataQuery.QueryData) {
        writer.name("soundCornerPosts")
        EdgesAdapter10.obj().nullable().toJson(writer, customScalarAdapters,
            value.soundCornerPosts)
    }
}
