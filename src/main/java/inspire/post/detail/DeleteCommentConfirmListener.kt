/*
 * Confirmation callback that deletes one comment and updates the list that is shown. It launches a
 * coroutine in the detail view model's scope and collects the data source's delete flow through
 * collectWithState. For each result it rebuilds the comment list. Success drops the comment,
 * decrements the shared count and logs success. Failure shows a snackbar and logs a failed
 * deletion. The entered text is ignored.
 */
package inspire.post.detail

import app.inspire.deleteComment
import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.channel.posts.DecrementCommentsCountReducer
import app.fragments.TextInputDialog
import app.ui.route.ErrorResponse
import app.ui.route.Result
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.launch

class DeleteCommentConfirmListener(
    private val fragment: InspirePostDetailFragment,
    private val comment: Comment,
) : TextInputDialog.TextInputCallback {
    override fun onTextEntered(input: Editable) {
        val viewModel = fragment.postDetailViewModel
        // The comment must have an id. Without one, the !! throws NullPointerException before any
        // request is launched.
        val commentId = comment.commentId!!
        val onSuccess: () -> Unit = {
            fragment.inspireViewModel.reduce(DecrementCommentsCountReducer)
            fragment.inspireAnalyticsLogger.logDeleteComment(true, comment)
        }
        val onFailure: (ErrorResponse) -> Unit = {
            fragment.showSnackbar(
                fragment.requireContext().getString(R.string.delete_comment_failure),
            )
            fragment.inspireAnalyticsLogger.logDeleteComment(false, comment)
        }
        viewModel.viewModelScope.launch {
            viewModel.collectWithState(viewModel.inspireDataSource.deleteComment(commentId)) { result ->
                val updatedComments = ArrayList<Comment>()
                // comments is read from the current state receiver of collectWithState's lambda.
                // It is copied into a new ArrayList, so removal never touches the state's own
                // list.
                val currentComments = comments
                if (!currentComments.isNullOrEmpty()) {
                    updatedComments.addAll(currentComments)
                }
                if (result is Result.Success) {
                    // Drop the deleted comment from the shown list
                    updatedComments.removeIf { it.commentId == commentId }
                    onSuccess()
                } else if (result is Result.Failure) {
                    onFailure(result.errorResponse)
                }
                // The lambda returns the new state. Every result kind, loading included, returns a
                // copy with the rebuilt list, which differs from the old one only after a
                // successful delete.
                copy(comments = updatedComments)
            }
        }
    }

    override fun onConfirm() {}
}
