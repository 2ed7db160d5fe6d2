/*
 * Everything needed to draw a chat banner: its source banner, background, text and color.
 */
package app.raltedex

import android.graphics.drawable.Drawable
import app.chat3.RalteDexBanner

data class RalteDexBannerViewState(
    val ralteDexBanner: RalteDexBanner?,
    val background: Drawable,
    val text: String,
    val color: Int,
)
