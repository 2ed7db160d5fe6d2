/*
 * Opens the delete-post confirmation dialog without a text field. The post goes to
 * SubmitTextWatcher, which receives the dialog's result.
 */
package app.channel.posts

import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class ShowDeletePostDialog(
    private val fragment: InspireFragment
) : Function1<InspirePostWidgetData?, Unit> {

    override fun invoke(postData: InspirePostWidgetData?) {
        fragment.showDialog(
            title = fragment.getString(R.string.delete_post_title),
            subTitle = fragment.getString(R.string.delete_post_subtitle),
            icon = R.drawable.ic_delete,
            isInputAllowed = false,
            hintTextId = R.string.delete_post_title,
            positiveBtnTextId = R.string.btn_confirm_delete,
            negativeBtnTextId = R.string.btn_cancel,
            positiveBtnBgResId = null,
            callback = SubmitTextWatcher(fragment, postData)
        )
    }
}
