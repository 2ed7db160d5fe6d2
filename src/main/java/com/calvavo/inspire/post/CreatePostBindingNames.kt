package com.calvavo.inspire.post

import android.view.View
import android.widget.ImageView
import app.databinding.PostDetailBinding
import com.google.android.material.textfield.TextInputEditText

// The create-post screen's views (layout fragment_inspire_post) under the names the screen gives
// them. Its binding's four variables: loading = flagOne, image picked = flagFour (add-image button
// shown while false), image preview = flagTwo (the preview with its clear and remove buttons),
// post enabled = flagThree (the post button's row).

/** R.id.userInput_ET, the post's text. */
val PostDetailBinding.userInputET: TextInputEditText get() = commentInput

/** The back arrow of the top bar. */
val PostDetailBinding.backButton: View get() = avatarImage

/** Opens the image picker; shown while no image is picked. */
val PostDetailBinding.addImageButton: View get() = timestampText

/** The post button's row, shown while the post can be sent. */
val PostDetailBinding.postButton: View get() = footerLayout

/** Clears the picked image (over the preview). */
val PostDetailBinding.clearImageButton: View get() = commentFab

/** Removes the picked image (beside the preview). */
val PostDetailBinding.removeImageButton: View get() = shareImage

/** The picked image's preview. */
val PostDetailBinding.selectedImage: ImageView get() = coverImage

fun PostDetailBinding.setImageSelected(imageSelected: Boolean) = setFlagFour(imageSelected)

fun PostDetailBinding.setImagePreviewVisible(imagePreviewVisible: Boolean) = setFlagTwo(imagePreviewVisible)
