/*
 * Posts a new comment on the view model's current post and merges the result into the detail
 * state. postComment builds the add-comment flow and a PostCommentReducer that holds the two
 * callbacks, then passes both to collectWithState on the view model.
 */
package inspire.post.detail

import app.flow.FlowBuilder
import app.inspire.AddCommentCoroutine
import app.ui.route.ErrorResponse
import app.ui.route.Result
import com.calvavo.inspire.post.InspirePostDetailViewModel
import com.calvavo.jumpingmindsdata.inspire.Comment

internal object PostCommentContinuation {
    suspend fun InspirePostDetailViewModel.postComment(
        commentText: String,
        onResult: (ErrorResponse) -> Unit,
        onCommentPosted: ((Comment) -> Unit)? = null
    ) {

        val coroutine = AddCommentCoroutine(
            commentRepository,
            postId,
            commentText
        )
        val dependency = PostCommentReducer(
            onResult,
            onCommentPosted
        )

        this.collectWithState(
            FlowBuilder(coroutine),
            dependency
        )

    }

    class PostCommentReducer(
        private val onResult: (ErrorResponse) -> Unit,
        private val onCommentPosted: ((Comment) -> Unit)?
    ) : (InspirePostDetailViewState, Result<Comment?>) -> InspirePostDetailViewState {
        override fun invoke(
            viewState: InspirePostDetailViewState,
            action: Result<Comment?>
        ): InspirePostDetailViewState {
            // Starts from a new list filled with the shown comments, so the old list object is not
            // changed. A null or empty comment list both give an empty list.
            val commentSet = mutableListOf<Comment>()
            if (!viewState.comments.isNullOrEmpty()) {
                commentSet.addAll(viewState.comments)
            }
            if (action is Result.Success) {
                val comment = action.data
                if (comment != null) {
                    // The new comment goes first, so [a, b] plus c becomes [c, a, b]. No duplicate
                    // check is made here. A success carrying a null comment adds nothing and skips
                    // the callback.
                    commentSet.add(0, comment)
                    onCommentPosted?.invoke(comment)
                }
            } else if (action is Result.Failure<*>) {
                // Failures go to onResult. A Loading result returns the same comments, and
                // commentsResource is never touched by this reducer.
                onResult(action.errorResponse)
            }
            return viewState.copy(comments = commentSet)
        }

    }
}
