package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object FeedbackListAdapter : a_2<GetFeedbacksQuery.GetFeedbacksData> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetFeedbacksQuery.GetFeedbacksData {
        var feedbackList: GetFeedbacksQuery.FeedbackList? = null
        while (true) {
            // Index 0 matches "feedbackList"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    feedbackList =
                        b_2
                            .b(b_2.d(FeedbackListAdapter2, false, 1))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // If feedbackList is absent it stays null, and no error is raised.
        return GetFeedbacksQuery.GetFeedbacksData(
            feedbackList = feedbackList,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetFeedbacksQuery.GetFeedbacksData,
    ) {
        writer.q1("feedbackList")
        // Keep this chain identical to the one in d so reading and writing agree on the list's
        // shape.
        b_2
            .b(b_2.d(FeedbackListAdapter2, false, 1))
            .e(writer, customScalarAdapters, value.feedbackList)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "feedbackList",
    )
}
