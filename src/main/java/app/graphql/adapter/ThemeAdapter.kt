/*
 * Converts the theme object returned by the verify-OTP-and-create-user mutation. The id is
 * required but untyped and goes through AnyAdapter, while imageUrl, text and themeType are
 * optional strings. fromJson fills these from whichever keys arrive, and toJson writes all four
 * keys in a fixed order.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object ThemeAdapter:Adapter<VerifyOtpAndCreateUserMutation.Theme>{
    val RESPONSE_NAMES = listOf("id","imageUrl","text","themeType")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VerifyOtpAndCreateUserMutation.Theme {
        // Typed Any because AnyAdapter returns whatever JSON value it finds, such as a string, a
        // number, a map or a list.
        var id:Any? = null
        var imageUrl:String? = null
        var text:String? = null
        var themeType:String? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> id = AnyAdapter.fromJson(reader,customScalarAdapters)
                1 -> imageUrl = NullableStringAdapter.fromJson(reader,customScalarAdapters)
                2 -> text = NullableStringAdapter.fromJson(reader,customScalarAdapters)
                3 -> themeType =NullableStringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // id!! fails with a NullPointerException when the "id" key is absent; the three strings
        // just stay null.
        return VerifyOtpAndCreateUserMutation.Theme(
    id = id!!,
    imageUrl = imageUrl,
    text = text,
    themeType = themeType
)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyOtpAndCreateUserMutation.Theme
    ) {
        writer.name("id")
        // AnyAdapter writes id back in the JSON form of its runtime value.
        AnyAdapter.toJson(writer,customScalarAdapters,value.id)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer,customScalarAdapters,value.imageUrl)
        writer.name("text")
        NullableStringAdapter.toJson(writer,customScalarAdapters,value.text)
        writer.name("themeType")
        NullableStringAdapter.toJson(writer,customScalarAdapters,value.themeType)
    }

}
