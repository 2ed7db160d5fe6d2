/*
 * Converts one feedback comment node of GetFeedbacksQuery to and from CommentNode. fromJson
 * requires id and a nested feedback object, and treats the two strings userResponse and comment as
 * optional. The nested object goes through IdAdapter3 inside obj() without nullable(). toJson
 * writes all four keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery.CommentNode
import app.graphql.GetFeedbacksQuery.Feedback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedbackEntryAdapter: Adapter<CommentNode> {
    val RESPONSE_NAMES = listOf("id", "feedback", "userResponse", "comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentNode {
        var id: String? = null
        var feedback: Feedback? = null
        var userResponse: String? = null
        var comment: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Without nullable(), a JSON null for feedback is not turned into null. Together
                // with the !! below, this makes feedback mandatory.
                1 -> feedback = IdAdapter3.obj().fromJson(reader, customScalarAdapters)
                2 -> userResponse = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // userResponse and comment pass through as null when absent, so a node carrying only id
        // and feedback still builds.
        return CommentNode(
            id = id!!,
            feedback = feedback!!,
            userResponse = userResponse,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentNode) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("feedback")
        IdAdapter3.obj().toJson(writer, customScalarAdapters, value.feedback)

        writer.name("userResponse")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userResponse)

        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
}
