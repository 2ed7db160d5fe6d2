package app.ui.base

import app.databinding3.ProfileBaseBinding

/** The profile sheet's avatar (profile_bottom_sheet) under the name the sheet gives it. */
val ProfileBaseBinding.userProfileImg get() = avatarImage
