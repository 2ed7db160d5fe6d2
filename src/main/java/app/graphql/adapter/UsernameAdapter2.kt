/*
 * Converts the feedbackFor object of GetFeedbacksQuery, which carries only a username, to
 * GetFeedbacksQuery.FeedbackFor and back.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object UsernameAdapter2 : Adapter<GetFeedbacksQuery.FeedbackFor> {
    val RESPONSE_NAMES: List<String> = listOf("username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetFeedbacksQuery.FeedbackFor {
        var username: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // username is required: if the key never appeared it is still null, and !! throws
        // NullPointerException.
        return GetFeedbacksQuery.FeedbackFor(
            username = username!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFeedbacksQuery.FeedbackFor
    ) {
        writer.name("username")
        // Written with the non-null StringAdapter, which matches the non-null username.
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
}
