package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * All three fields are required, and an absent one throws at its !! in the constructor call.
 */
object TextStyleAdapter5 : a_2<GetPeaceCornerScreensQuery.Footer2> {
    val FIELD_NAMES: List<String> = g_2.f(
        "text",
        "size",
        "fontFamily",
    )
    override fun d(reader: d_2, customScalarAdapters: f_2): GetPeaceCornerScreensQuery.Footer2 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> text = b_2.a.d(reader, customScalarAdapters)
                // Unknown size and font strings map to UNKNOWN__ by wireName, while a null raw
                // value throws instead.
                1 -> size = reader.r()!!.let { rawValue -> FontSize.values().find { it.wireName == rawValue } ?: FontSize.UNKNOWN__ }
                2 -> fontFamily = reader.r()!!.let { rawValue -> FontStyle.values().find { it.wireName == rawValue } ?: FontStyle.UNKNOWN__ }
                else -> break
            }
        }
        return GetPeaceCornerScreensQuery.Footer2(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetPeaceCornerScreensQuery.Footer2) {
        writer.q1("text")
        b_2.a.e(writer, customScalarAdapters, value.text)
        writer.q1("size")
        // This writes wireName, so a value read as UNKNOWN__ does not keep the string it was read
        // from.
        writer.S(value.size.wireName)
        writer.q1("fontFamily")
        writer.S(value.fontFamily.wireName)
    }
}
