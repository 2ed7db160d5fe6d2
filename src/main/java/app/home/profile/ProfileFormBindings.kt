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

/** The referral card's texts and flag (data-binding variables set without a getter). */
var ProfileFormBinding.description: String?
    get() = null
    set(value) = setDescription(value)

var ProfileFormBinding.placeholder: String?
    get() = null
    set(value) = setPlaceholder(value)

/** The referral feature flag: the card is disabled when the flag is off. */
var ProfileFormBinding.enabled: Boolean?
    get() = isDisabled?.not()
    set(value) = setIsDisabled(value?.not())
