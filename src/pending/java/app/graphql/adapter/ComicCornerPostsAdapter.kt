package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.ComicCornerPosts
import app.graphql.GetComicCornerStoriesQuery.Data
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Handles the single comicCornerPosts key. The index from b1 is its position in RESPONSE_NAMES, so
 * 0 is comicCornerPosts.
 */
object ComicCornerPostsAdapter: a_2<Data> {
    val RESPONSE_NAMES = listOf("comicCornerPosts")
    override fun d(reader: d_2, customScalarAdapters: f_2): Data {
        // This stays null when the key is absent, and Data is still built.
        var comicCornerPosts: ComicCornerPosts? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> comicCornerPosts = b_2.b(b_2.d(
                    PopupDismissListener, false, 1
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            comicCornerPosts = comicCornerPosts
        )
    }

    /**
     * Uses the same PopupDismissListener chain as d, key first and then value.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: Data) {
        writer.q1("comicCornerPosts")
        b_2.b(b_2.d(
            PopupDismissListener, false, 1
        )).e(writer, customScalarAdapters, value.comicCornerPosts)
    }
}
