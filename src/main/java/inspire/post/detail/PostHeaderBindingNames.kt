package inspire.post.detail

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ItemChannelBinding
import app.databinding.ItemPostDetailHeaderBinding
import app.databinding.PostFooterLayoutBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

// The post detail header's views under the names the header gives them. PostFooterBinding keeps
// each view in the field its constructor position gives it; the layout ids say which view that is
// (iv_avatar, postActionImage, postContent and the included item_post_footer).

/** R.id.iv_avatar, the author's picture. */
val ItemPostDetailHeaderBinding.ivAvatar: ShapeableImageView get() = avatarView

/** R.id.postActionImage, the post's first image. */
val ItemPostDetailHeaderBinding.postActionImage: ShapeableImageView get() = pinView

/** R.id.postContent, the post's text. */
val ItemPostDetailHeaderBinding.postContent: MaterialTextView get() = usernameView

/** The included item_post_footer. */
val ItemPostDetailHeaderBinding.footerLayout: PostFooterLayoutBinding get() = footerBinding

/** R.id.iv_reaction, the icon of the user's own reaction, and the post's top three reactions. */
val PostFooterLayoutBinding.ivReaction: ShapeableImageView get() = firstImageView
val PostFooterLayoutBinding.ivReactionFirst: ShapeableImageView get() = secondImageView
val PostFooterLayoutBinding.ivReactionSecond: ShapeableImageView get() = thirdImageView
val PostFooterLayoutBinding.ivReactionThird: ShapeableImageView get() = fourthImageView

/** R.id.tv_reactions and R.id.tv_comments, the counts. */
val PostFooterLayoutBinding.tvReactionCount: TextView get() = subtitleView
val PostFooterLayoutBinding.tvCommentCount: TextView get() = titleView

/** R.id.cta_reaction, R.id.cta_comment, R.id.cta_share. */
val PostFooterLayoutBinding.reactionButton: ConstraintLayout get() = footerLayout
val PostFooterLayoutBinding.commentButton: ConstraintLayout get() = bodyLayout
val PostFooterLayoutBinding.shareButton: ConstraintLayout get() = headerLayout

/** The footer's stats row (the footer's root, which holds the reaction summary). */
val PostFooterLayoutBinding.reactionsView: ConstraintLayout get() = menuLayout

/** A channel tag's icon. */
val ItemChannelBinding.channelImg: ShapeableImageView get() = channelImage
