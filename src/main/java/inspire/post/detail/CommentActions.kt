package inspire.post.detail

import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.Comment

/**
 * A comment row's own-comment menu item: asks whether to delete the comment (no text to type).
 */
internal class CommentClickAction(private val fragment: InspirePostDetailFragment) : (Comment) -> Unit {

    override fun invoke(comment: Comment) = fragment.showConfirmDialog(
        fragment.getString(R.string.inspire_action_delete_comment),
        null,
        R.drawable.ic_delete,
        false,
        R.string.inspire_action_delete_comment,
        R.string.btn_confirm_delete,
        R.string.btn_cancel,
        null,
        DeleteCommentConfirmListener(fragment, comment)
    )
}

/**
 * A comment row's menu item for another's comment: asks for the reason to report it.
 */
internal class ErrorAction(private val fragment: InspirePostDetailFragment) : (Comment) -> Unit {

    override fun invoke(comment: Comment) = fragment.showConfirmDialog(
        fragment.getString(R.string.inspire_action_report_comment),
        null,
        R.drawable.ic_report,
        true,
        R.string.report_post_input_hint,
        R.string.btn_report,
        R.string.btn_cancel,
        null,
        ReportCommentInputListener(fragment, comment)
    )
}
