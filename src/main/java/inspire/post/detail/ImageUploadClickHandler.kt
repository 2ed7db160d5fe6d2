/*
 * On click, reads the selected image URI from the post view model's current state, resolves it to
 * a file, and sets an UploadImageStateReducer built from that file on the view model.
 */
package inspire.post.detail

import android.view.View
import app.channel.posts.UploadImageStateReducer
import app.util.FileUtils
import com.calvavo.inspire.post.InspirePostFragment

internal class ImageUploadClickHandler(
    private val fragment: InspirePostFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewState = fragment.viewModel.currentState()
        viewState.selectedImageUri?.let {
            // Nothing happens when no URI is selected or when FileUtils returns null for it.
            val file = FileUtils.getFile(fragment.requireContext(), it)
            file?.let {
                val dependency = UploadImageStateReducer(
                    fragment.viewModel,
                    "GA",
                    file
                )
                fragment.viewModel.setState(dependency)
            }
        }
    }
}
