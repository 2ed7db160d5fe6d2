/*
 * Maps a styled text block from GetPeaceCornerScreensQuery to Description1 and back: its text,
 * plus a size and a font family given as enum strings. fromJson collects the three keys in any
 * order, converts both enum strings by rawValue and requires all three. toJson writes text through
 * StringAdapter and both enums as their raw strings.
 */
package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import app.api.types.FontSize
import app.api.types.FontStyle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextStyleAdapter : Adapter<GetPeaceCornerScreensQuery.Description1> {
    val RESPONSE_NAMES = listOf("text", "size", "fontFamily")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPeaceCornerScreensQuery.Description1 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // A size string that matches no FontSize rawValue becomes FontSize.UNKNOWN__,
                    // and the !! rejects a null string.
                    val rawValue = reader.nextString()!!
                    size = FontSize.values().find { it.rawValue == rawValue }
                        ?: FontSize.UNKNOWN__
                }
                2 -> {
                    val rawValue = reader.nextString()!!
                    fontFamily = FontStyle.values().find { it.rawValue == rawValue }
                        ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }
        // All three fields are required: if a key is missing, for example no fontFamily in the
        // object, its local stays null and the !! throws NullPointerException.
        return GetPeaceCornerScreensQuery.Description1(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Description1
    ) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("size")
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }
}
