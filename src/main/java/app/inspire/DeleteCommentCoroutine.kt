/*
 * Deletes a comment as a cold flow: it emits Loading, runs DeleteCommentMutation through
 * ApiExecutor, then emits the failure or a Success holding the deleted comment's id.
 */
package app.inspire

import app.graphql.DeleteCommentMutation
import app.network.ApiExecutor
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.flow.flow

internal fun InspireDataSource.deleteComment(commentId: String) = flow {
    emit(Result.Loading(null))
    when (val response = ApiExecutor.execute {
        graphApi.mutation(DeleteCommentMutation(commentId)).execute()
    }
    ) {
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        is Result.Success -> {
            // only sends data when there is a success
            val result = response.data.deleteComment?.data.let { comment ->
                comment?.run {
                    // Only the returned id is filled in, and a missing payload yields
                    // Success(null).
                    Comment(
                        commentId = comment.id
                    )
                }
            }
            emit(Result.Success(result))
        }
        else -> Unit
    }
}
