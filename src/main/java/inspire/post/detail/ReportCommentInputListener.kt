/*
 * Dialog callback that reports a comment using the entered text as the reason. Blank input only
 * shows the empty-input snackbar. Otherwise the detail view model's reportComment receives the
 * comment id, the reason and two callbacks. Success decrements the shared comment count and logs a
 * successful report, and failure logs a failed one.
 */
package inspire.post.detail

import android.text.Editable
import app.channel.posts.DecrementCommentsCountReducer
import app.fragments.TextInputDialog
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.Comment

class ReportCommentInputListener(
    private val fragment: InspirePostDetailFragment,
    private val comment: Comment,
) : TextInputDialog.TextInputCallback {
    override fun onTextEntered(input: Editable) {
        if (input.isBlank()) {
            val emptyMessage = fragment.getString(R.string.empty_input_message)
            fragment.showSnackbar(emptyMessage)
        } else {
            // The reason is captured once, so the request and both log calls carry the same text.
            val reason = input.toString()
            // The !! on commentId throws NullPointerException before the request if the comment
            // has no id.
            fragment.postDetailViewModel.reportComment(
                commentId = comment.commentId!!,
                reason = reason,
                onSuccess = {
                    fragment.inspireViewModel.reduce(DecrementCommentsCountReducer)
                    fragment.inspireAnalyticsLogger.logCommentReport(true, comment, reason)
                },
                onFailure = {
                    fragment.inspireAnalyticsLogger.logCommentReport(false, comment, reason)
                },
            )
        }
    }

    override fun onConfirm() {}
}
