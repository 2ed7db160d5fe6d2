package app.channel.posts

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import app.databinding.PostFooterLayoutBinding
import app.databinding.PostItemBaseBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

// The item_post views under the names the post row gives them. The binding classes keep each view
// in the field its constructor position gives it (PostItemBinding, PostStatsBinding); the layout
// ids say which view that is.

/** R.id.postImg, the author's picture. */
val PostItemBaseBinding.postImg: ShapeableImageView get() = menuImage

/** R.id.postActionImage, the post's first image. */
val PostItemBaseBinding.postActionImage: ShapeableImageView get() = avatarImage

/** R.id.postContent, the post's text. */
val PostItemBaseBinding.postContent: MaterialTextView get() = authorName

/** R.id.postStatusContainer, the own post's status strip. */
val PostItemBaseBinding.postStatusContainer: ConstraintLayout get() = contentLayout

/** The included item_post_footer: reactions, comments, share. */
val PostItemBaseBinding.footerLayout: PostFooterLayoutBinding get() = headerBinding

/** R.id.iv_reaction, the icon of the user's own reaction. */
val PostFooterLayoutBinding.ivReaction: ShapeableImageView get() = firstImageView

/** R.id.iv_reaction_first .. third, the post's top reactions. */
val PostFooterLayoutBinding.reactionIcon1: ShapeableImageView get() = secondImageView
val PostFooterLayoutBinding.reactionIcon2: ShapeableImageView get() = thirdImageView
val PostFooterLayoutBinding.reactionIcon3: ShapeableImageView get() = fourthImageView

/** R.id.cta_reaction, R.id.cta_comment, R.id.cta_share. */
val PostFooterLayoutBinding.reactionButton: ConstraintLayout get() = footerLayout
val PostFooterLayoutBinding.commentButton: ConstraintLayout get() = bodyLayout
val PostFooterLayoutBinding.shareButton: ConstraintLayout get() = headerLayout

/** R.id.tv_comments and R.id.tv_reactions, the counts. */
val PostFooterLayoutBinding.commentCountText: TextView get() = titleView
val PostFooterLayoutBinding.reactionCountText: TextView get() = subtitleView

/** A channel tag's icon. */
val app.databinding.ItemChannelBinding.channelImg: ShapeableImageView get() = channelImage
