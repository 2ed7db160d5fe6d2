package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicAdapter : Adapter<GetCommentsForPostQuery.Profile> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCommentsForPostQuery.Profile {
        var displayPic: String? = null
        while (true) {
            // Index 0 matches "displayPic"; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing displayPic gives a Profile with a null displayPic.
        return GetCommentsForPostQuery.Profile(
            displayPic = displayPic,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommentsForPostQuery.Profile,
    ) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "displayPic",
    )
}
