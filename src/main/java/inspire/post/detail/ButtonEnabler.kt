/*
 * Decides from the comment text and channel info whether the post button is enabled, and sets it
 * on the binding.
 */
package inspire.post.detail

import app.databinding.PostDetailBinding
import inspire.InspireChannelData

internal class ButtonEnabler(
    private val button: PostDetailBinding,
): (String?, InspireChannelData?, InspirePreFilledPostData?) -> Unit{
    override fun invoke(
        comment: String?,
        channelData: InspireChannelData?,
        preFilledPostData: InspirePreFilledPostData?,
    ) {
        // Needs non-blank text longer than three characters, with spaces counted, plus a channel
        // from channelData or the prefilled channelId; "  ab  " passes, "abc" fails.
        val enabled = !comment?.trim().isNullOrEmpty() && comment != null && comment.length > 3 && !(channelData == null && preFilledPostData?.channelId.isNullOrEmpty())
            button.setIsButtonEnabled(enabled)
    }
}
