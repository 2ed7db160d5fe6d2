package com.calvavo.inspire.post

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentsBaseBinding
import app.databinding.ExpandedImageBinding
import app.databinding.PostInputBinding
import app.databinding3.LoaderLayoutBinding

// The post detail screen's views under the names the screen gives them.

/** The progress loader over the comments. */
val CommentsBaseBinding.loader: LoaderLayoutBinding get() = progressLoader

/** R.id.rv_comments, the comments. */
val CommentsBaseBinding.rvComments: RecyclerView get() = commentList

/** The included expanded-image overlay. */
val CommentsBaseBinding.expandedImageView: ExpandedImageBinding get() = imageExpanded

/** The overlay's backdrop, its image and its close button. */
val ExpandedImageBinding.loaderContainer: FrameLayout get() = emptyFrame
val ExpandedImageBinding.imageExpanded: ImageView get() = expandedImage
val ExpandedImageBinding.closeButton: ImageView get() = closeFab

/** The comment box's text field. */
val PostInputBinding.messageView: EditText get() = inputField
