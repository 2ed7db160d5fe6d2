/*
 * Converts the morning-corner text data of GetMorningCornerScreensQuery to and from JSON. The two
 * fields, description1 and description2, are each a nullable nested object. The fields go to two
 * different adapters, TextStyleAdapter7 and TextStyleAdapter8, because they map to different
 * result types.
 */
package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DescriptionPairAdapter : Adapter<GetMorningCornerScreensQuery.TextData> {
    val RESPONSE_NAMES = listOf<String>("description1", "description2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMorningCornerScreensQuery.TextData {
        var description1: GetMorningCornerScreensQuery.Description1? = null
        var description2: GetMorningCornerScreensQuery.Description2? = null
        // The loop accepts the two keys in either order. It stops when selectName gives a result
        // other than 0 or 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description1 = TextStyleAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                // Index 1 matches "description2", the second entry in RESPONSE_NAMES. Reordering
                // that list would swap these branches.
                1 -> description2 = TextStyleAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Either description stays null if its key is missing or JSON null.
        return GetMorningCornerScreensQuery.TextData(
                description1 = description1,
                description2 = description2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMorningCornerScreensQuery.TextData) {
        // Writing always emits both keys in a fixed order, using null for absent values.
        writer.name("description1")
        TextStyleAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.description1)
        writer.name("description2")
        TextStyleAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.description2)
    }
}
