/*
 * Handles a failed comment post: clears the comment input, passes the error and the host activity
 * to PaymentInputAdapter's alternate instance, and logs a false comment result.
 */
package inspire.post.detail

import app.adapter.PaymentInputAdapter
import app.databinding.CommentsBaseBinding
import app.ui.route.ErrorResponse
import com.calvavo.inspire.post.InspirePostDetailFragment

internal class PostCommentResultHandler(
    private val binding: CommentsBaseBinding,
    private val fragment: InspirePostDetailFragment
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        binding.commentBox.textInput.setText("")
        // requireActivity throws if the fragment is no longer attached to an activity.
        PaymentInputAdapter.alternateInstance
            .dispatch(error, fragment.requireActivity())
        fragment.inspireAnalyticsLogger.logCommentResult(false, null)
    }
}
