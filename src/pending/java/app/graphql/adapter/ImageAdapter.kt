package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object ImageAdapter : a_2<GetComicCornerStoriesQuery.Medium> {
    val RESPONSE_NAMES = listOf<String>("image")

    override fun d(reader: d_2, customScalarAdapters: f_2): GetComicCornerStoriesQuery.Medium {
        var image: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> image = b_2.f.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // image stays null when the field is missing, so Medium is always built, even from an
        // empty object.
        return GetComicCornerStoriesQuery.Medium(image = image)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetComicCornerStoriesQuery.Medium) {
        writer.q1("image")
        b_2.f.e(writer, customScalarAdapters, value.image)
    }
}
