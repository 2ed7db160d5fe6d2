package inspire.post.detail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.PostDetailBinding

// The create-post screen's views and variables (layout fragment_inspire_post) under the names its
// handlers use; see com.calvavo.inspire.post.CreatePostBindingNames for the whole screen.

/** R.id.userNameTV, the author's name. */
val PostDetailBinding.usernameView: TextView get() = reactionCountText

/** R.id.userAvatav_IV, the author's picture. */
val PostDetailBinding.avatarView: ImageView get() = reactionImage

/** The channels to post in (one inspire_channel_item each). */
val PostDetailBinding.channelContainer: ViewGroup get() = tagsLayout

/** The prefilled content of a shared post. */
val PostDetailBinding.contentView: TextView get() = commentCountText

fun PostDetailBinding.setIsLoading(isLoading: Boolean) = setFlagOne(isLoading)

fun PostDetailBinding.setIsButtonEnabled(isButtonEnabled: Boolean) = setFlagThree(isButtonEnabled)

fun PostDetailBinding.setImageSelected(imageSelected: Boolean) = setFlagFour(imageSelected)

fun PostDetailBinding.setImagePreviewVisible(imagePreviewVisible: Boolean) = setFlagTwo(imagePreviewVisible)
