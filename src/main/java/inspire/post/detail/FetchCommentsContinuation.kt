/*
 * Loads one page of comments for a post and merges each emitted result into the detail view state.
 * fetchComments builds the comment flow from the view model's repository, then passes it and
 * FetchCommentsReducer to collectWithState on the view model.
 */
package inspire.post.detail

import app.flow.FlowBuilder
import app.inspire.CommentsForInspirePostFlow
import app.ui.route.Result
import com.calvavo.inspire.post.InspirePostDetailViewModel
import com.calvavo.jumpingmindsdata.inspire.Comment

internal object FetchCommentsContinuation {
    suspend fun InspirePostDetailViewModel.fetchComments(
        postId: String,
        loadPage: Int?,
        pageSize: Int
    ) {

        // loadPage must be non-null here. A null value throws at !! before any flow is built.
        val coroutine = CommentsForInspirePostFlow(
            commentRepository,
            loadPage!!,
            pageSize,
            postId
        )

        this.collectWithState(
            FlowBuilder(coroutine),
            FetchCommentsReducer
        )
    }

    object FetchCommentsReducer :
        (InspirePostDetailViewState, Result<List<Comment>>) -> InspirePostDetailViewState {
        override fun invoke(
            viewState: InspirePostDetailViewState,
            action: Result<List<Comment>>
        ): InspirePostDetailViewState {
            // A LinkedHashSet keeps insertion order and drops equal comments, so old [a, b] plus
            // page [b, c] gives [a, b, c]. A non-success result keeps the old list but still
            // replaces commentsResource.
            val commentSet = mutableSetOf<Comment>()
            viewState.comments?.let { commentSet.addAll(it) }
            if (action is Result.Success) {
                commentSet.addAll(action.data)
            }
            return viewState.copy(
                commentsResource = action,
                comments = commentSet.toList()
            )
        }
    }
}
