/*
 * Converts a styled header of the peace corner screens, made of text, a font size and a font
 * family, between JSON and Header2. Both style fields are enums sent as raw strings: fromJson
 * matches each against the enum's rawValue values and toJson writes rawValue back.
 */
package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object StyledTextAdapter:Adapter<GetPeaceCornerScreensQuery.Header2>{
    val RESPONSE_NAMES = listOf("text","size","fontFamily")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPeaceCornerScreensQuery.Header2 {
        var text:String? = null
        var size:FontSize? = null
        var fontFamily:FontStyle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // A string that matches no FontSize rawValue becomes FontSize.UNKNOWN__ instead of
                // failing; the !! makes a null from nextString() throw.
                1 -> size = reader.nextString()!!.let { rawValue -> FontSize.values().find { it.rawValue == rawValue } ?: FontSize.UNKNOWN__ }
                2 -> fontFamily =reader.nextString()!!.let { rawValue -> FontStyle.values().find { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__ }
                else -> break
            }
        }
        // Every field is required: each !! throws when its key never appeared, so a Header2 is
        // only built with all three set.
        return     GetPeaceCornerScreensQuery.Header2(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Header2
    ) {
        writer.name("text")
        StringAdapter.toJson(writer,customScalarAdapters,value.text)
        writer.name("size")
        // The enum goes out as its rawValue string, the same form the read side matches against.
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)
    }

}
