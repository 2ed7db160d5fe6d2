package inspire.post.detail

import android.content.Intent
import android.view.View
import app.channel.posts.ClearPendingStateReducer
import app.databinding.PostDetailBinding
import com.calvavo.inspire.post.InspirePostFragment
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import upload.ImageUploadState

/**
 * The create-post screen's image buttons: 0 opens the image picker (its result comes back to the
 * screen's launcher), any other kind removes the picked image and its upload from the post.
 */
internal class InspirePostBindingClickListener(
    private val binding: PostDetailBinding,
    private val fragment: InspirePostFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> InspirePostIntentLauncher(fragment)(
                Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                    .putExtra("extra.mime_types", arrayOf("image/png", "image/jpg", "image/jpeg"))
            )
            else -> {
                binding.setImageSelected(false)
                binding.setImagePreviewVisible(false)
                fragment.viewModel.setState(ClearPendingStateReducer)
                fragment.viewModel.setState {
                    copy(selectedImageUri = null, uploadImageInfoResource = ImageUploadState.Initialized())
                }
            }
        }
    }
}
