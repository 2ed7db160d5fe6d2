package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object DisplayPicAdapter : a_2<GetCommentsForPostQuery.Profile> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetCommentsForPostQuery.Profile {
        var displayPic: String? = null
        while (true) {
            // Index 0 matches "displayPic"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> displayPic = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing displayPic gives a Profile with a null displayPic.
        return GetCommentsForPostQuery.Profile(
            displayPic = displayPic,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetCommentsForPostQuery.Profile,
    ) {
        writer.q1("displayPic")
        b_2.f.e(writer, customScalarAdapters, value.displayPic)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "displayPic",
    )
}
