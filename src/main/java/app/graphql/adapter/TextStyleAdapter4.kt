/*
 * Converts GetPeaceCornerScreensQuery.Footer1 between JSON and its object form: a text string plus
 * two enum fields, size as FontSize and fontFamily as FontStyle. The enums are read as raw
 * strings, matched against each entry's rawValue, and written back from rawValue. All three fields
 * are required, so a missing one makes fromJson throw.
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

object TextStyleAdapter4 : Adapter<GetPeaceCornerScreensQuery.Footer1> {
    val RESPONSE_NAMES = listOf(
        "text",
        "size",
        "fontFamily",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Footer1 {
        var _text: String? = null
        var _size: FontSize? = null
        var _fontFamily: FontStyle? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Unrecognised raw values fall back to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    // Takes the first entry whose rawValue equals the string exactly, so matching
                    // is case-sensitive, and the original unmatched string is not kept.
                    _size = FontSize.values().firstOrNull { it.rawValue == rawValue } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    // The !! rejects a null result from nextString, so a JSON null for fontFamily
                    // throws instead of falling back.
                    val rawValue = reader.nextString()!!
                    _fontFamily = FontStyle.values().firstOrNull { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__
                }
                else -> break@loop
            }
        }
        return GetPeaceCornerScreensQuery.Footer1(
            _text!!,
            _size!!,
            _fontFamily!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPeaceCornerScreensQuery.Footer1) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("size")
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }
}
