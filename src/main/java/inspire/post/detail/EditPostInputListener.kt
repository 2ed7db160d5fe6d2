/*
 * Dialog callback that passes non-blank entered text, together with the post, to the shared view
 * model's reportPost. Empty or whitespace-only input only shows the empty-input snackbar.
 */
package inspire.post.detail

import android.text.Editable
import app.fragments.TextInputDialog
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import inspire.InspireEntry

class EditPostInputListener(
    private val fragment: InspirePostDetailFragment,
    private val post: InspireEntry,
) : TextInputDialog.TextInputCallback {

    override fun onTextEntered(input: Editable) {
        if (input.isBlank()) {
            val emptyMessage = fragment.getString(R.string.empty_input_message)
            fragment.showSnackbar(emptyMessage)
        } else {
            // toString takes a String snapshot of the Editable, so later edits to the field cannot
            // change what was passed.
            fragment.inspireViewModel.reportPost(post, input.toString())
        }
    }

    override fun onConfirm() {}
}
