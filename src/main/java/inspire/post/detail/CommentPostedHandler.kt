/*
 * Runs after a comment is posted. It clears the comment input, updates the comment count in the
 * shared view model, hides the keyboard and logs a successful post event carrying the comment.
 */
package inspire.post.detail

import app.channel.posts.IncrementCommentsCountReducer
import app.databinding.CommentsBaseBinding
import app.view.hideKeyboardFor
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.Comment

class CommentPostedHandler(
    private val binding: CommentsBaseBinding,
    private val fragment: InspirePostDetailFragment,
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        binding.commentBox.commentInput.setText("")
        // The same reducer object is passed on every call, so each posted comment applies one
        // identical count update.
        fragment.inspireViewModel.reduce(IncrementCommentsCountReducer)
        fragment.hideKeyboardFor()
        fragment.inspireAnalyticsLogger.logCommentPost(true, comment)
    }
}
