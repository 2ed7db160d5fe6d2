package app.home.profile

import android.widget.ImageView
import app.binding.ProfileFormBinding

// The profile form's data-binding variables under the names the profile screen sets them by.

fun ProfileFormBinding.setVerified(isVerified: Boolean?) = setIsVerified(isVerified)

fun ProfileFormBinding.setChecked(isChecked: Boolean?) = setIsChecked(isChecked)

fun ProfileFormBinding.setPublic(isPublic: Boolean?) = setIsPublic(isPublic)

fun ProfileFormBinding.setSaving(isSaving: Boolean?) = setIsSaving(isSaving)

fun ProfileFormBinding.setEditable(isEditable: Boolean?) = setIsEditable(isEditable)

fun ProfileFormBinding.setSelected(isSelected: Boolean?) = setIsSelected(isSelected)

/** The profile picture (iv_profile_pic). */
val ProfileFormBinding.ivProfilePic: ImageView
    get() = thumbnailImage
