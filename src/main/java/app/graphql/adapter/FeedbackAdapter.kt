/*
 * Parses and writes a feedback Node from GetFeedbacksQuery. id is a plain string, while user,
 * feedbackComment and feedbackFor are nested objects handled by UsernameAdapter4, EdgesAdapter5
 * and UsernameAdapter2 respectively. fromJson stores each key as it arrives, in any order, and
 * builds the Node once selectName stops matching. toJson writes the four keys in the fixed order
 * of RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.graphql.GetFeedbacksQuery.FeedbackComment2
import app.graphql.GetFeedbacksQuery.FeedbackFor
import app.graphql.GetFeedbacksQuery.Node
import app.graphql.GetFeedbacksQuery.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

object FeedbackAdapter : Adapter<Node> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Node {
        var _id: String? = null
        var _user: User2? = null
        var _feedbackComment: FeedbackComment2? = null
        var _feedbackFor: FeedbackFor? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so a "feedbackFor" key gives 3 and
            // is read by UsernameAdapter2.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> _user = UsernameAdapter4.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                2 -> _feedbackComment = EdgesAdapter5.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                3 -> _feedbackFor = UsernameAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only id is required: a missing id throws NullPointerException, and missing nested
        // objects stay null.
        return Node(_id!!, _user, _feedbackComment, _feedbackFor)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("user")
        UsernameAdapter4.obj().nullable()
            .toJson(writer, customScalarAdapters, value.user)

        // A null comment is written as JSON null under its key rather than being left out.
        writer.name("feedbackComment")
        EdgesAdapter5.obj().nullable()
            .toJson(writer, customScalarAdapters, value.feedbackComment)

        writer.name("feedbackFor")
        UsernameAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.feedbackFor)

    }

    val RESPONSE_NAMES = listOf("id", "user", "feedbackComment", "feedbackFor")
}
