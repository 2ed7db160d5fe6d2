/*
 * Opens a report dialog for a post, titled with the author's username or "User" when it is
 * missing. The dialog accepts typed input and offers report and cancel buttons. A
 * CommentInputWatcher holding the fragment and the post is passed as its callback.
 */
package app.channel.posts

import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

class ReportPostDialogHandler(
    private val fragment: InspireFragment,
) : (InspirePostWidgetData?) -> Unit {

    override fun invoke(post: InspirePostWidgetData?) {
        val userName = post?.header?.user?.username ?: "User"
        val title = fragment.getString(R.string.report_post_title, userName)

        fragment.showDialog(
            title,
            fragment.getString(R.string.report_post_subtitle),
            icon = R.drawable.ic_report,
            isInputAllowed = true,
            hintTextId = R.string.report_post_input_hint,
            positiveBtnTextId = R.string.btn_report,
            negativeBtnTextId = R.string.btn_cancel,
            positiveBtnBgResId = R.drawable.bg_rect_rounded_gradient_orange_10,
            callback = CommentInputWatcher(fragment, post),
        )
    }
}
