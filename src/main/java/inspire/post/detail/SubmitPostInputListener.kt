/*
 * Dialog callback that asks the shared view model to delete the post as soon as any text is
 * entered. The text itself is never read.
 */
package inspire.post.detail

import android.text.Editable
import app.fragments.TextInputDialog
import com.calvavo.inspire.post.InspirePostDetailFragment
import inspire.InspireEntry

class SubmitPostInputListener(
    private val fragment: InspirePostDetailFragment,
    private val post: InspireEntry,
) : TextInputDialog.TextInputCallback {

    override fun onTextEntered(input: Editable) {
        fragment.inspireViewModel.deletePost(post)
    }

    override fun onConfirm() {}
}
