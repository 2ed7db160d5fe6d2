/*
 * Decodes and encodes the single-field ChatRequestDetails.Profile1 object, here aliased
 * ProfileCopy, which carries only an optional displayPic string; like the other adapters, it works
 * inside an object the caller has already opened.
 */
package app.chat2

import app.chat2.ChatRequestDetails.Profile1 as ProfileCopy
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicAdapter : Adapter<ProfileCopy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCopy {
        var _displayPic: String? = null
        // An absent displayPic key simply leaves the field null; no key here is required.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProfileCopy(
            displayPic = _displayPic
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileCopy) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }

    val RESPONSE_NAMES = listOf("displayPic")
}
