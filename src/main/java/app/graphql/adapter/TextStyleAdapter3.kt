/*
 * Converts Description3 of GetPeaceCornerScreensQuery, a styled text with its text, size and font
 * family, to and from JSON. text is a plain string, while size and fontFamily are read as raw
 * strings and matched against the FontSize and FontStyle enums. toJson writes each enum's raw
 * value back.
 */
package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextStyleAdapter3 : Adapter<GetPeaceCornerScreensQuery.Description3> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPeaceCornerScreensQuery.Description3 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // nextString()!! throws if the JSON value is null, so a null size fails here
                    // instead of mapping to UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    size = FontSize.values().firstOrNull { it.rawValue == rawValue } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    val rawValue = reader.nextString()!!
                    // This is the same lookup as for size. For example, a fontFamily string that
                    // matches no FontStyle rawValue becomes FontStyle.UNKNOWN__.
                    fontFamily = FontStyle.values().firstOrNull { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }
        // All three fields are required, and one that never appeared throws NullPointerException
        // at its !!.
        return GetPeaceCornerScreensQuery.Description3(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Description3,
    ) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("size")
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "text",
        "size",
        "fontFamily",
    )
}
