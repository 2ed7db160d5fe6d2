/*
 * Converts the theme object returned by UpdateUserMutation. It has a required id of any JSON type
 * and three optional strings: imageUrl, text and themeType.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThemeAdapter2 : Adapter<UpdateUserMutation.Theme> {
    val RESPONSE_NAMES = listOf<String>("id", "imageUrl", "text", "themeType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Theme {
        // id is typed Any? because AnyAdapter returns an untyped JSON value.
        var id: Any? = null
        var imageUrl: String? = null
        var text: String? = null
        var themeType: String? = null
        // Keys may arrive in any order. The loop stops when selectName gives a result other than 0
        // to 3.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> themeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws a NullPointerException if "id" never appeared. Missing string fields
        // simply stay null.
        return UpdateUserMutation.Theme(
                id = id!!,
                imageUrl = imageUrl,
                text = text,
                themeType = themeType
        )
    }

    /**
     * Writes all four keys in RESPONSE_NAMES order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Theme) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("themeType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.themeType)
    }
}
