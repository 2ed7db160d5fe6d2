package app.ui.base

import app.databinding3.ProfileBaseBinding
import com.google.android.material.imageview.ShapeableImageView

/** The profile sheet's picture, under the name the sheet gives it. */
val ProfileBaseBinding.userProfileImg: ShapeableImageView get() = avatarImage
