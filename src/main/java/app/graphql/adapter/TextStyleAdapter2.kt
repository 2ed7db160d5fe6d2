/*
 * Converts a text-style description of a peace-corner screen, made of text, size and fontFamily,
 * between JSON and GetPeaceCornerScreensQuery.Description2.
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

internal object TextStyleAdapter2 : Adapter<GetPeaceCornerScreensQuery.Description2> {
  val RESPONSE_NAMES: List<String> = listOf("text", "size", "fontFamily")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Description2 {
    var text: String? = null
    var size: FontSize? = null
    var fontFamily: FontStyle? = null
    while (true) {
      // The loop exits on any selectName result other than 0, 1 or 2.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val v = reader.nextString()!!
          // A size string that matches no FontSize entry maps to FontSize.UNKNOWN__, so unknown
          // values still parse.
          size = FontSize.entries.find { it.rawValue == v } ?: FontSize.UNKNOWN__
        }
        2 -> {
          val v = reader.nextString()!!
          // fontFamily is stored as a FontStyle, with the same UNKNOWN__ fallback.
          fontFamily = FontStyle.entries.find { it.rawValue == v } ?: FontStyle.UNKNOWN__
        }
        else -> break
      }
    }
    // All three fields are required: if one is missing, its !! throws NullPointerException.
    return GetPeaceCornerScreensQuery.Description2(
        text = text!!,
        size = size!!,
        fontFamily = fontFamily!!
    )
  }

  /**
   * Both enums are written from their value property, and text goes through StringAdapter as a
   * non-null string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPeaceCornerScreensQuery.Description2) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("size")
    writer.value(value.size.value)
    writer.name("fontFamily")
    writer.value(value.fontFamily.value)
  }
}
