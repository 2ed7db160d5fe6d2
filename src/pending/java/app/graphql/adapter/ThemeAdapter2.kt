package app.graphql.adapter

import app.graphql.UpdateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object ThemeAdapter2 : a_2<UpdateUserMutation.Theme> {
    /**
     * Branch indices 0 to 3 in d follow this list's order, so keep the two in step.
     */
    val RESPONSE_NAMES = listOf<String>("id", "imageUrl", "text", "themeType")

    override fun d(reader: d_2, customScalarAdapters: f_2): UpdateUserMutation.Theme {
        var id: Any? = null
        var imageUrl: String? = null
        var text: String? = null
        var themeType: String? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.e_4.d(reader, customScalarAdapters)
                1 -> imageUrl = b_2.f.d(reader, customScalarAdapters)
                2 -> text = b_2.f.d(reader, customScalarAdapters)
                3 -> themeType = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required: if it never arrives or arrives null, !! throws
        // NullPointerException. imageUrl, text and themeType may stay null.
        return UpdateUserMutation.Theme(
                id = id!!,
                imageUrl = imageUrl,
                text = text,
                themeType = themeType
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: UpdateUserMutation.Theme) {
        writer.q1("id")
        b_2.e_4.e(writer, customScalarAdapters, value.id)
        writer.q1("imageUrl")
        b_2.f.e(writer, customScalarAdapters, value.imageUrl)
        writer.q1("text")
        b_2.f.e(writer, customScalarAdapters, value.text)
        writer.q1("themeType")
        b_2.f.e(writer, customScalarAdapters, value.themeType)
    }
}
