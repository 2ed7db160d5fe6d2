package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostInfoAdapter : Adapter<SoundCornerDataQuery.Audio> {
    /**
     * Branch numbers in d follow the position of each name in this list, so reordering it means
     * renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>("id", "thumbnailUrl", "audio", "order", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoundCornerDataQuery.Audio {
        var id: Any? = null
        var thumbnailUrl: String? = null
        var audio: String? = null
        var order: Int? = null
        var description: String? = null
        // Reading stops at the first index outside 0 to 4.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> audio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and order are required: if either never arrives or arrives null, !! throws
        // NullPointerException. The three strings may stay null.
        return SoundCornerDataQuery.Audio(
                id = id!!,
                thumbnailUrl = thumbnailUrl,
                audio = audio,
                order = order!!,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoundCornerDataQuery.Audio) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("thumbnailUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
        writer.name("audio")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio)
        writer.name("order")
        IntAdapter.toJson(writer, customScalarAdapters, value.order)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
