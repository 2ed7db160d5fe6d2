package inspire.post.detail

import app.databinding.PostDetailBinding
import app.ui.route.Result
import com.calvavo.R
import com.google.android.material.snackbar.Snackbar
import inspire.UploadImageInfo

/**
 * Holds the post button in its loading state while the picked image uploads; a failed upload is
 * told in a snackbar and the image stays picked, so the upload can be tried again.
 */
internal class PostBindingUpdater(
    private val binding: PostDetailBinding,
) : (Result<UploadImageInfo>) -> Unit {

    override fun invoke(upload: Result<UploadImageInfo>) {
        binding.setIsLoading(upload is Result.Loading)
        if (upload is Result.Failure) {
            Snackbar.make(binding.root, R.string.error_generic, Snackbar.LENGTH_SHORT).show()
        }
    }
}
