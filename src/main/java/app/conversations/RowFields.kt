package app.conversations

import android.widget.ImageView
import android.view.View
import app.binding.AvatarTitleBindingBase
import app.binding.ProfileSummaryBinding
import app.binding2.StickerBinding
import app.chat3.ChatRequest

// The chats tab's rows read their data and views under these names.

/** The request's id, which the accept and reject buttons report. */
val ChatRequest.id: String get() = requestId

/** The topic the peer asked about. */
val ChatRequest.subtitle: String? get() = tag

/** Why the request matched this advisor. */
val ChatRequest.description: String? get() = match?.desc?.joinToString(", ")

/** The requesting peer's picture. */
val ProfileSummaryBinding.ivUserProfile: ImageView get() = avatar

val AvatarTitleBindingBase.avatar: ImageView get() = avatarView

val StickerBinding.stickerIv: ImageView get() = sticker

/** The sticker row's clickable layout. */
val StickerBinding.stickerLayout: View get() = root
