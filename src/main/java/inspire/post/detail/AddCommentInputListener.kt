/*
 * Dialog callback that checks the entered text and, when it is not blank, passes it with the post
 * to the shared view model's blockUser. Blank input only shows a snackbar, and onConfirm does
 * nothing.
 */
package inspire.post.detail

import android.text.Editable
import app.fragments.TextInputDialog
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import inspire.InspireEntry

class AddCommentInputListener(
    private val fragment: InspirePostDetailFragment,
    private val post: InspireEntry,
) : TextInputDialog.TextInputCallback {

    override fun onTextEntered(input: Editable) {
        // isBlank is true for empty and whitespace-only text, so input such as three spaces shows
        // the message and makes no call.
        if (input.isBlank()) {
            val emptyMessage = fragment.getString(R.string.empty_input_message)
            fragment.showSnackbar(emptyMessage)
        } else {
            fragment.inspireViewModel.blockUser(post, input.toString())
        }
    }

    override fun onConfirm() {}
}
