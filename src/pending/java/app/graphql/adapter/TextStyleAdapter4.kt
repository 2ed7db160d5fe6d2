package app.graphql.adapter

import app.api.types.FontSize
import app.api.types.FontStyle
import app.graphql.GetPeaceCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TextStyleAdapter4 : a_2<GetPeaceCornerScreensQuery.Footer1> {
    val RESPONSE_NAMES = listOf(
        "text",
        "size",
        "fontFamily",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): GetPeaceCornerScreensQuery.Footer1 {
        var _text: String? = null
        var _size: FontSize? = null
        var _fontFamily: FontStyle? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _text = b_2.a.d(reader, customScalarAdapters)
                1 -> {
                    // Unrecognised raw values fall back to UNKNOWN__
                    val rawValue = reader.r()!!
                    _size = FontSize.values().firstOrNull { it.rawValue == rawValue } ?: FontSize.UNKNOWN__
                }
                2 -> {
                    // fontFamily follows the same rule as size: unrecognised strings become
                    // FontStyle.UNKNOWN__, and null throws.
                    val rawValue = reader.r()!!
                    _fontFamily = FontStyle.values().firstOrNull { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__
                }
                else -> break@loop
            }
        }
        // All three fields are required. A missing text, size or fontFamily throws
        // NullPointerException here.
        return GetPeaceCornerScreensQuery.Footer1(
            _text!!,
            _size!!,
            _fontFamily!!,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetPeaceCornerScreensQuery.Footer1) {
        writer.q1("text")
        b_2.a.e(writer, customScalarAdapters, value.text)
        writer.q1("size")
        // Writes the enum's rawValue, so an UNKNOWN__ value goes out as that constant's rawValue,
        // not the string originally read.
        writer.S(value.size.rawValue)
        writer.q1("fontFamily")
        writer.S(value.fontFamily.rawValue)
    }
}
