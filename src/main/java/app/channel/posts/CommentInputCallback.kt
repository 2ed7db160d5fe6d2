/*
 * Dialog input callback for the block-user dialog. It passes the typed reason and the post to
 * viewModel.blockUser.
 */
package app.channel.posts

import android.text.Editable
import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import app.fragments.TextInputDialog
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class CommentInputCallback(
    private val fragment: InspireFragment,
    private val postData: InspirePostWidgetData?
) : TextInputDialog.TextInputCallback {

    override fun onTextEntered(input: Editable) {
        // Empty or whitespace-only input sends no request and shows a snackbar instead, so a blank
        // reason is never submitted.
        if (!input.isBlank()) {
            fragment.viewModel.blockUser(postData, input.toString())
        } else {
            fragment.showSnackbar(fragment.getString(R.string.empty_input_message))
        }
    }

    override fun onConfirm() {

    }
}
