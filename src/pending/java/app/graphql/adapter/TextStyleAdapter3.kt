package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TextStyleAdapter3 : a_2<GetPeaceCornerScreensQuery.Description3> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetPeaceCornerScreensQuery.Description3 {
        var text: String? = null
        var size: FontSize? = null
        var fontFamily: FontStyle? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES order: 0 is text, 1 is size and 2 is fontFamily.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> text = b_2.a.d(reader, customScalarAdapters)
                1 -> {
                    val rawValue = reader.r()!!
                    // Unrecognised raw values map to UNKNOWN__
                    size = FontSize.values().firstOrNull { it.rawValue == rawValue } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    // As with size, an unknown name becomes UNKNOWN__ instead of failing, and a
                    // null raw value throws at !!.
                    val rawValue = reader.r()!!
                    fontFamily = FontStyle.values().firstOrNull { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__
                }
                else -> break
            }
        }
        // All three fields are required, and any one left unread throws NullPointerException here.
        return GetPeaceCornerScreensQuery.Description3(
            text = text!!,
            size = size!!,
            fontFamily = fontFamily!!,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetPeaceCornerScreensQuery.Description3,
    ) {
        writer.q1("text")
        b_2.a.e(writer, customScalarAdapters, value.text)
        writer.q1("size")
        // Only the enum is kept, so an unrecognised size read earlier is written as UNKNOWN__'s
        // rawValue, not as the string received.
        writer.S(value.size.rawValue)
        writer.q1("fontFamily")
        writer.S(value.fontFamily.rawValue)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "text",
        "size",
        "fontFamily",
    )
}
