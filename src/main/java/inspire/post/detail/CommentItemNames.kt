package inspire.post.detail

import app.databinding.CommentItemBaseBinding
import com.google.android.material.imageview.ShapeableImageView

/** R.id.iv_avatar, a comment author's picture. */
val CommentItemBaseBinding.ivAvatar: ShapeableImageView get() = avatarImage
