/*
 * Converts the user's profile object between JSON and ChatDetails.Profile. It has the same single
 * displayPic field as AdvisorProfileAdapter but is typed for User. It reads and writes only that
 * field, not the surrounding braces.
 */
package app.chat2

import app.chat2.ChatDetails.Profile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter: Adapter<Profile> {

    val DISPLAY_PIC_NAMES = listOf("displayPic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
        var displayPic: String? = null

        while (true) {
            // Index 0 is the only match, and any other result ends the loop. A missing or null
            // displayPic leaves the field null.
            when(reader.selectName(DISPLAY_PIC_NAMES)) {
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Profile(
            displayPic = displayPic,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }


}
