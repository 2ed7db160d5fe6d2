/*
 * Converts a styled description in GetMorningCornerScreensQuery's response: a required text string
 * plus size and fontFamily enums, which are decoded inline from their raw strings. A raw string
 * that matches no enum entry is mapped to that enum's UNKNOWN__ rather than rejected. All three
 * fields must be present for fromJson to succeed.
 */
package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetMorningCornerScreensQuery
import app.graphql.GetMorningCornerScreensQuery.Description2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextStyleAdapter8 : Adapter<GetMorningCornerScreensQuery.Description2> {
    val RESPONSE_NAMES = listOf("text",
                    "size",
                    "fontFamily")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description2 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // For example, a size string that matches no FontSize rawValue gives
                // FontSize.UNKNOWN__. A JSON null throws at nextString()!!.
                1 -> {
                    val rawValue = reader.nextString()!!
                    // Unrecognised wire values map to UNKNOWN__
                    size = FontSize.values().firstOrNull { it.rawValue == rawValue } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    // Same rule as size: an unmatched raw string becomes FontStyle.UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    fontFamily = FontStyle.values().firstOrNull { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }
        // text, size and fontFamily are all required, and a missing key throws
        // NullPointerException from its !!.
        return Description2(
        text = text!!,
        size = size!!,
        fontFamily = fontFamily!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description2) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("size")
        // The enum is written back as its rawValue, so a value decoded as UNKNOWN__ is written as
        // UNKNOWN__'s raw value, not the original string.
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }
}
