/*
 * Converts the advisor's profile object between JSON and ChatDetails.Profile1, reading and writing
 * only its displayPic field. The braces around it come from the obj() wrapper that AdvisorAdapter
 * applies.
 */
package app.chat2

import app.chat2.ChatDetails.Profile1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdvisorProfileAdapter: Adapter<Profile1> {

    val DISPLAY_PIC_NAMES = listOf("displayPic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile1 {
        var displayPic: String? = null

        while (true) {
            // Index 0 is the only match, and any other result ends the loop. A missing or null
            // displayPic leaves the field null rather than failing.
            when(reader.selectName(DISPLAY_PIC_NAMES)) {
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Profile1(
            displayPic = displayPic,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile1) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }


}
