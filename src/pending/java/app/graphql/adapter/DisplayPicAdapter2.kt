package app.graphql.adapter

import app.graphql.AddCommentMutation.Profile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Profile has one optional field, so an absent or null displayPic gives a Profile with null
 * instead of an error.
 */
object DisplayPicAdapter2: Adapter<Profile> {
    val RESPONSE_NAMES = listOf("displayPic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
        var displayPic: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Profile(displayPic = displayPic)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
        writer.name("displayPic")
        // The key is written even when the value is null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }
}
