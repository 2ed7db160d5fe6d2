/*
 * Reports a comment through a GraphQL mutation carrying the comment id and reason, emitting
 * Loading first. A failure passes the executor's error response through unchanged. A success wraps
 * a Comment built only from the returned id.
 */
package app.inspire

import app.network2.ApiExecutor
import app.graphql.ReportCommentMutation
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.flow.FlowCollector

class ReportComment(
    private val dataSource: InspireDataSource,
    private val commentId: String,
    private val reason: String,
) {

    suspend operator fun invoke(scope: FlowCollector<Result<Comment?>>) {
        scope.emit(Result.Loading(null))
        when (val response = ApiExecutor.execute {
            dataSource.calvaVoGraphApi.mutation(
                ReportCommentMutation(
                    id = commentId,
                    reason = reason
                )
            ).execute()
        }) {
            is Result.Failure -> {
                scope.emit(Result.Failure(response.errorResponse))
            }

            is Result.Success -> {
                // If reportComment or its data is null, this emits Success(null) rather than a
                // failure. Any other result kind emits nothing after Loading.
                scope.emit(
                    Result.Success(
                        response.data.reportComment?.data?.let {
                            Comment(it.id)
                        }
                    )
                )
            }

            else -> {}
        }
    }
}
