package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object DescriptionPairAdapter : a_2<GetMorningCornerScreensQuery.TextData> {
    /**
     * Index 0 reads description1 with TextStyleAdapter7 and index 1 reads description2 with
     * TextStyleAdapter8. Swapping names here would pair each with the wrong adapter.
     */
    val RESPONSE_NAMES = listOf<String>("description1", "description2")

    override fun d(reader: d_2, customScalarAdapters: f_2): GetMorningCornerScreensQuery.TextData {
        var description1: GetMorningCornerScreensQuery.Description1? = null
        var description2: GetMorningCornerScreensQuery.Description2? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> description1 = b_2.b(b_2.d(TextStyleAdapter7, false, 1)).d(reader, customScalarAdapters)
                1 -> description2 = b_2.b(b_2.d(TextStyleAdapter8, false, 1)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither description is checked, so an empty object yields TextData with both null.
        return GetMorningCornerScreensQuery.TextData(
                description1 = description1,
                description2 = description2
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetMorningCornerScreensQuery.TextData) {
        writer.q1("description1")
        b_2.b(b_2.d(TextStyleAdapter7, false, 1)).e(writer, customScalarAdapters, value.description1)
        writer.q1("description2")
        b_2.b(b_2.d(TextStyleAdapter8, false, 1)).e(writer, customScalarAdapters, value.description2)
    }
}
