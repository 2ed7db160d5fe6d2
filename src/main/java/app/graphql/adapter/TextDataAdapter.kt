/*
 * Converts the texts object of a peace-corner screen between JSON and
 * GetPeaceCornerScreensQuery.TextData. fromJson fills seven locals from whatever keys appear, in
 * any order, and builds TextData at the end; toJson writes all seven keys in a fixed order. Every
 * field is optional: each goes through its own object adapter wrapped by nullable(), so a missing
 * key and a JSON null both leave the field null.
 */
package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The texts of one peace-corner screen: seven optional styled texts, each read by its own adapter. */
object TextDataAdapter : Adapter<GetPeaceCornerScreensQuery.TextData> {
    /**
     * The index of each name is its branch number in fromJson, so reordering or inserting a name
     * here needs the same change in the when below.
     */
    val RESPONSE_NAMES = listOf("header1", "header2", "description1", "description2", "description3", "footer1", "footer2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.TextData {
        var header1: GetPeaceCornerScreensQuery.Header1? = null
        var header2: GetPeaceCornerScreensQuery.Header2? = null
        var description1: GetPeaceCornerScreensQuery.Description1? = null
        var description2: GetPeaceCornerScreensQuery.Description2? = null
        var description3: GetPeaceCornerScreensQuery.Description3? = null
        var footer1: GetPeaceCornerScreensQuery.Footer1? = null
        var footer2: GetPeaceCornerScreensQuery.Footer2? = null
        while (true) {
            // Any result other than 0 to 6 ends the loop; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter numbers do not follow the field order (header1 uses
                // TextStyleAdapter6, description1 uses TextStyleAdapter), and toJson must pair
                // each field with the same adapter used here.
                0 -> header1 = TextStyleAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> header2 = StyledTextAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> description1 = TextStyleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> description2 = TextStyleAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> description3 = TextStyleAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> footer1 = TextStyleAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> footer2 = TextStyleAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPeaceCornerScreensQuery.TextData(
            header1 = header1,
            header2 = header2,
            description1 = description1,
            description2 = description2,
            description3 = description3,
            footer1 = footer1,
            footer2 = footer2
        )
    }

    /**
     * Writes no beginObject or endObject itself, only the seven pairs; a null field is written as
     * an explicit JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPeaceCornerScreensQuery.TextData) {
        writer.name("header1")
        TextStyleAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.header1)
        writer.name("header2")
        StyledTextAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.header2)
        writer.name("description1")
        TextStyleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.description1)
        writer.name("description2")
        TextStyleAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.description2)
        writer.name("description3")
        TextStyleAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.description3)
        writer.name("footer1")
        TextStyleAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.footer1)
        writer.name("footer2")
        TextStyleAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.footer2)
    }
}
