/*
 * Loads one page of feedback through a GraphQL query and streams the outcome to a flow collector.
 * It emits Loading first, then Failure with the error response or Success with items. The nested
 * loader's invoke is handed to ApiExecutor, which runs the query and wraps it in a Result.
 */
package datastore.feedback

import app.graphql.GetFeedbacksQuery
import app.ui.route.Result
import feedback.FeedbackItemData
import kotlinx.coroutines.flow.FlowCollector
import network.ApiExecutor

class FeedbackListLoader(
    private val dataSource: FeedbackDataSource,
    private val pageId: Int
) {
    suspend fun load(collector: FlowCollector<Result<List<FeedbackItemData?>?>>) {
        collector.emit(Result.Loading(null))

        when (val response = ApiExecutor.execute(FeedbackResponseLoader(dataSource, pageId)::invoke)) {
            is Result.Failure -> {
                collector.emit(Result.Failure(response.errorResponse))
            }
            is Result.Success -> {
                // Null edges and null nodes are dropped by mapNotNull, while a missing
                // feedbackList or edges yields Success(null) rather than an empty list.
                collector.emit(Result.Success(response.data.feedbackList?.edges?.mapNotNull { edge ->
                    edge?.node?.let { node ->
                        // Only the last comment's response is kept
                        var comment: String? = null
                        // A null last edge also resets comment to null, which then becomes an
                        // empty string.
                        node.feedbackComment?.edges?.map { comment = it?.node?.userResponse?.toString() }
                        FeedbackItemData(node.id, comment ?: "", node.user?.username?.toString() ?: "")
                    }
                }))
            }
            else -> {}
        }
    }

    class FeedbackResponseLoader(val dataSource: FeedbackDataSource, val pageId: Int) {
        suspend operator fun invoke() =  dataSource.graphApi.query(GetFeedbacksQuery(pageId)).execute()
    }
}
