/*
 * Applies prefilled post data to the post detail views. Non-empty content is written to the
 * content view, and an image URI that parses is shown through the fragment. Null data, empty
 * content or a missing URI leaves the matching views unchanged.
 */
package inspire.post.detail

import android.net.Uri
import app.databinding.PostDetailBinding
import com.calvavo.inspire.post.InspirePostFragment

class PostHeaderBinder(
    private val binding: PostDetailBinding,
    private val fragment: InspirePostFragment,
) : (InspirePreFilledPostData?) -> Unit {

    override fun invoke(prefillData: InspirePreFilledPostData?) {
        prefillData?.let {
            // Null content counts as length 0, so neither null nor an empty string overwrites
            // existing text.
            val contentLength = it.content?.length ?: 0
            if (contentLength > 0) {
                binding.contentView.text = it.content
            }
            if (it.uri != null) {
                // Any exception from parsing is caught and treated like a missing URI, so no image
                // is shown.
                val uri = try {
                    Uri.parse(it.uri)
                } catch (e: Exception) {
                    null
                }

                if (uri != null) {
                    fragment.showSelectedImage(binding, uri)
                }
            }
        }
    }
}
