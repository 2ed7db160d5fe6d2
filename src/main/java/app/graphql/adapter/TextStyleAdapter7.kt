/*
 * Reads and writes a text-style description from the morning-corner screens query: required text
 * plus a FontSize and a FontStyle enum. Both enums arrive as strings matched by rawValue, falling
 * back to UNKNOWN__ when nothing matches, and all three fields are then required. toJson writes
 * text through StringAdapter and writes each enum's value property directly.
 */
package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetMorningCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextStyleAdapter7 : Adapter<GetMorningCornerScreensQuery.Description1> {
    val TEXT_STYLE_KEYS = listOf("text", "size", "fontFamily")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMorningCornerScreensQuery.Description1 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null

        while (true) {
            when (reader.selectName(TEXT_STYLE_KEYS)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // nextString()!! rejects a JSON null size. An unmatched string maps to
                    // FontSize.UNKNOWN__, which still passes the non-null check below.
                    val tmp0 = reader.nextString()!!
                    size = FontSize.values().find { it.rawValue == tmp0 } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    val tmp0 = reader.nextString()!!
                    fontFamily = FontStyle.values().find { it.rawValue == tmp0 } ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }

        // A missing text, size or fontFamily key throws here at its !!, even though unknown enum
        // strings were accepted above.
        return GetMorningCornerScreensQuery.Description1(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMorningCornerScreensQuery.Description1
    ) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("size")
        writer.value(value.size.value)

        writer.name("fontFamily")
        writer.value(value.fontFamily.value)
    }
}
