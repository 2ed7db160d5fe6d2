/*
 * Opens the block-user dialog for a post's author with a text field for a reason. The entered text
 * goes to CommentInputCallback, which sends the block request.
 */
package app.channel.posts

import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class ShowBlockUserDialog(
    private val fragment: InspireFragment
) : Function1<InspirePostWidgetData?, Unit> {

    override fun invoke(postData: InspirePostWidgetData?) {
        // Falls back to "User" when the post, header, user or username is null, so the title is
        // always filled.
        val username = postData?.header?.user?.username ?: "User"
        fragment.showDialog(
            title = fragment.getString(R.string.block_user_title, username),
            subTitle = fragment.getString(R.string.block_user_subtitle),
            icon = R.drawable.ic_block_user,
            isInputAllowed = true,
            hintTextId = R.string.block_user_input_hint,
            positiveBtnTextId = R.string.btn_block,
            negativeBtnTextId = R.string.btn_cancel,
            positiveBtnBgResId = R.drawable.bg_rect_rounded_gradient_orange_10,
            callback = CommentInputCallback(fragment, postData)
        )
    }
}
