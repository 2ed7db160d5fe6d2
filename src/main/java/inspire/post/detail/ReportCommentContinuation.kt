/*
 * Reports a comment and updates the detail state from the result. reportComment builds the report
 * flow and a ReportCommentReducer that keeps the comment id and the optional callbacks, then hands
 * both to collectWithState on the view model.
 */
package inspire.post.detail

import app.flow.FlowBuilder
import app.inspire.ReportComment
import app.ui.route.ErrorResponse
import app.ui.route.Result
import com.calvavo.inspire.post.InspirePostDetailViewModel
import com.calvavo.jumpingmindsdata.inspire.Comment
import dashboard.SwitchablePredicate

internal object ReportCommentContinuation {
    suspend fun InspirePostDetailViewModel.reportComment(
        commentId: String,
        reason: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((ErrorResponse) -> Unit)? = null
    ) {
        val coroutine = ReportComment(
            dataSource = commentRepository,
            commentId = commentId,
            reason = reason
        )
        val dependency = ReportCommentReducer(
            onSuccess = onSuccess,
            onError = onError,
            commentId = commentId
        )

        this.collectWithState(
            FlowBuilder(coroutine),
            dependency
        )
    }

    class ReportCommentReducer(
        private val onSuccess: (() -> Unit)?,
        private val onError: ((ErrorResponse) -> Unit)?,
        private val commentId: String,
    ) : (InspirePostDetailViewState, Result<Comment?>) -> InspirePostDetailViewState {
        override fun invoke(
            viewState: InspirePostDetailViewState,
            action: Result<Comment?>
        ): InspirePostDetailViewState {
            // Works on a new list of the shown comments. A null or empty comment list gives an
            // empty list.
            val list = mutableListOf<Comment>()
            if (!viewState.comments.isNullOrEmpty()) {
                list.addAll(viewState.comments)
            }
            //Drop the reported comment from the shown list
            if (action is Result.Success){
                // removeIf drops every element that the SwitchablePredicate matches, and onSuccess
                // runs after the list has changed.
                list.removeIf(SwitchablePredicate(commentId, 1))
                onSuccess?.invoke()
            } else if (action is Result.Failure<*>){
                // On failure the comments come back unchanged in a new list. Both callbacks are
                // optional and are skipped when null.
                onError?.invoke(action.errorResponse)
            }
            return viewState.copy(comments = list)
        }

    }
}
