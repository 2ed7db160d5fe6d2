package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import app.api.types.FontSize
import app.api.types.FontStyle
import u2.d_2
import u2.e_2

object TextStyleAdapter : a_2<GetPeaceCornerScreensQuery.Description1> {
    /**
     * Positions here are the branch numbers in d: 0 text, 1 size, 2 fontFamily. Reordering this
     * list without renumbering the when mixes up fields.
     */
    val RESPONSE_NAMES = listOf("text", "size", "fontFamily")

    override fun d(
        reader: d_2,
        customScalarAdapters: f_2
    ): GetPeaceCornerScreensQuery.Description1 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> text = b_2.a.d(reader, customScalarAdapters)
                1 -> {
                    // An unlisted string maps to UNKNOWN__ instead of failing, so an unlisted
                    // value still parses. A null raw value throws on !!.
                    val rawValue = reader.r()!!
                    size = FontSize.values().find { it.wireName == rawValue }
                        ?: FontSize.UNKNOWN__
                }
                2 -> {
                    val rawValue = reader.r()!!
                    fontFamily = FontStyle.values().find { it.wireName == rawValue }
                        ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }
        // All three fields are required; a missing key throws NullPointerException.
        return GetPeaceCornerScreensQuery.Description1(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetPeaceCornerScreensQuery.Description1
    ) {
        writer.q1("text")
        b_2.a.e(writer, customScalarAdapters, value.text)
        writer.q1("size")
        // Writes wireName, the same property matched on read.
        writer.S(value.size.wireName)
        writer.q1("fontFamily")
        writer.S(value.fontFamily.wireName)
    }
}
