/*
 * Handles Header1 of the peace corner screens query: a required text plus size and fontFamily
 * enums carried as raw strings. Unknown enum strings become UNKNOWN__ rather than errors, and
 * writing emits each enum's rawValue.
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

object TextStyleAdapter6:Adapter<GetPeaceCornerScreensQuery.Header1>{
    val RESPONSE_NAMES = listOf("text","size","fontFamily")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Header1 {
        var text:String? = null
        var size:FontSize? = null
        var fontFamily:FontStyle? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> text = StringAdapter.fromJson(reader,customScalarAdapters)
                // find scans every FontSize constant and compares rawValue exactly, case included;
                // the first match wins, and no match falls back to UNKNOWN__.
                1 -> size = reader.nextString()!!.let { rawValue -> FontSize.values().find { it.rawValue == rawValue } ?: FontSize.UNKNOWN__ }
                2 -> fontFamily = reader.nextString()!!.let { rawValue -> FontStyle.values().find { it.rawValue == rawValue } ?: FontStyle.UNKNOWN__ }
                else -> break
            }
        }
   // Throws if any of the three keys is missing from the object, since each local starts null and
   // is asserted with !!.
   return GetPeaceCornerScreensQuery.Header1(
       text = text!!,
       size = size!!,
       fontFamily = fontFamily!!
   )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Header1
    ) {
        writer.name("text")
        StringAdapter.toJson(writer,customScalarAdapters,value.text)
        writer.name("size")
        writer.value(value.size.rawValue)
        writer.name("fontFamily")
        writer.value(value.fontFamily.rawValue)

    }

}
