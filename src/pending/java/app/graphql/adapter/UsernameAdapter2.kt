package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Holds the user a feedback is for, with only a required username.
 */
object UsernameAdapter2 : Adapter<GetFeedbacksQuery.FeedbackFor> {
    val RESPONSE_NAMES: List<String> = listOf("username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetFeedbacksQuery.FeedbackFor {
        var username: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> username = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if username was absent or null.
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
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
}
