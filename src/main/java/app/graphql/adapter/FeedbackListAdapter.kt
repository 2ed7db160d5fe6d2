/*
 * Converts GetFeedbacksQuery.GetFeedbacksData to and from JSON. Its only field, feedbackList, is a
 * nested object read and written by FeedbackListAdapter2 through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedbackListAdapter : Adapter<GetFeedbacksQuery.GetFeedbacksData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetFeedbacksQuery.GetFeedbacksData {
        var feedbackList: GetFeedbacksQuery.FeedbackList? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent feedbackList both leave the field null. nullable()
                // checks for null before FeedbackListAdapter2 sees the value, and obj() opens and
                // closes the nested object around it.
                0 ->
                    feedbackList =
                        FeedbackListAdapter2.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFeedbacksQuery.GetFeedbacksData(
            feedbackList = feedbackList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFeedbacksQuery.GetFeedbacksData,
    ) {
        // A null feedbackList is still written, as an explicit JSON null.
        writer.name("feedbackList")
        FeedbackListAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.feedbackList)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "feedbackList",
    )
}
