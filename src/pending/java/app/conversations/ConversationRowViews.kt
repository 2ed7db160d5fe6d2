package app.conversations

import app.binding.ProfileDetailsBindingBase

/** The conversation row's avatar (list_item_conversation) under the name the list gives it. */
val ProfileDetailsBindingBase.avatar get() = avatarImage
