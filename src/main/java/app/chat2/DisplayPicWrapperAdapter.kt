/*
 * Same displayPic-only mapping as DisplayPicAdapter, but for ChatRequestDetails.Profile;
 * UserAdapter uses it, wrapped in obj().nullable(), to read and write a user's profile field.
 */
package app.chat2

import app.chat2.ChatRequestDetails.Profile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicWrapperAdapter : Adapter<Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
        var _displayPic: String? = null
        // displayPic is optional: without the key, the Profile is built with a null displayPic
        // rather than failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Profile(
            displayPic = _displayPic
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }

    val RESPONSE_NAMES = listOf("displayPic")
}
