/*
 * Converts GetPeaceCornerScreensQuery.Footer2 between JSON and its typed form: a required text
 * string plus two enums, size and fontFamily, each stored as its rawValue string. Reading accepts
 * the keys in any order, and writing follows FIELD_NAMES order.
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

object TextStyleAdapter5 : Adapter<GetPeaceCornerScreensQuery.Footer2> {
    val FIELD_NAMES: List<String> = listOf(
        "text",
        "size",
        "fontFamily",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Footer2 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // size and fontFamily fall back to their UNKNOWN__ entries when the string matches
                // no rawValue, so unrecognised values still parse, but a JSON null throws at
                // nextString()!!.
                1 -> size = reader.nextString()!!.let { rawValue -> FontSize.values().find { it.rawValue == rawValue } ?: FontSize.UNKNOWN__ }
                2 -> fontFamily = reader.nextString()!!.let { rawValue -> FontStyle.values().find { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__ }
                else -> break
            }
        }
        // All three fields are required: a missing key leaves its local null and the !! throws
        // NullPointerException.
        return GetPeaceCornerScreensQuery.Footer2(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPeaceCornerScreensQuery.Footer2) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("size")
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }
}
