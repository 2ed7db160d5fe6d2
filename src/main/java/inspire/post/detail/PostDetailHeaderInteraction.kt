/*
 * Groups the header's click callbacks. The image callback is nullable, so a header can have no
 * image click handling.
 */
package inspire.post.detail

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

data class PostDetailHeaderInteraction(
    val onCommentClick: () -> Unit,
    val onReactionClick: (InspirePostWidgetData, String, String) -> Unit,
    val onImageClick: ((String, String) -> Unit)?,
)
