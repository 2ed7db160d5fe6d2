package app.sound.ui

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.BasePlayerBinding
import app.ui.binding2.VideoItemBinding

/** The credits line of a sound card. */
val BasePlayerBinding.creditsTv: TextView get() = (this as VideoItemBinding).captionText

/** The author's picture of a sound card. */
val BasePlayerBinding.authorProfileImage: ImageView get() = thumbnail
