package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads the same three keys as TextStyleAdapter6 but builds Header2.
 */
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
                0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> size = reader.nextString()!!.let { rawValue -> FontSize.values().find { it.wireName == rawValue } ?: FontSize.UNKNOWN__ }
                // A fontFamily string matching no FontStyle wireName becomes UNKNOWN__, so
                // unrecognised server values do not stop parsing.
                2 -> fontFamily =reader.nextString()!!.let { rawValue -> FontStyle.values().find { it.wireName == rawValue } ?: FontStyle.UNKNOWN__ }
                else -> break
            }
        }
        // text, size and fontFamily must all appear in the input; a missing one leaves its
        // variable null and the !! throws.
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
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.text)
        writer.name("size")
        // Enums are written by wireName; UNKNOWN__ writes its own wireName, so an unmatched
        // original string is not preserved.
        writer.value(value.size.wireName)
        writer.name("fontFamily")
        writer.value(value.fontFamily.wireName)
    }

}
