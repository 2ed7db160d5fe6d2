package app.graphql.adapter

import app.graphql.GetFeedbacksQuery.FeedbackComment2
import app.graphql.GetFeedbacksQuery.FeedbackFor
import app.graphql.GetFeedbacksQuery.Node
import app.graphql.GetFeedbacksQuery.User2
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads a feedback node. id is required, while user, comment and target may each be null.
 */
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
            // Branch numbers follow RESPONSE_NAMES order. Reordering that list without the
            // branches would put values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

                1 -> _user = Adapters.nullable(UsernameAdapter4.obj())
                    .fromJson(reader, customScalarAdapters)

                2 -> _feedbackComment = Adapters.nullable(EdgesAdapter5.obj())
                    .fromJson(reader, customScalarAdapters)

                3 -> _feedbackFor = Adapters.nullable(UsernameAdapter2.obj())
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only a missing id throws. Absent nested objects stay null.
        return Node(_id!!, _user, _feedbackComment, _feedbackFor)
    }

    /**
     * Writes bare name/value pairs in RESPONSE_NAMES order. No object braces are written here.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("user")
        Adapters.nullable(UsernameAdapter4.obj())
            .toJson(writer, customScalarAdapters, value.user)

        writer.name("feedbackComment")
        Adapters.nullable(EdgesAdapter5.obj())
            .toJson(writer, customScalarAdapters, value.feedbackComment)

        writer.name("feedbackFor")
        Adapters.nullable(UsernameAdapter2.obj())
            .toJson(writer, customScalarAdapters, value.feedbackFor)

    }

    val RESPONSE_NAMES = listOf("id", "user", "feedbackComment", "feedbackFor")
}
