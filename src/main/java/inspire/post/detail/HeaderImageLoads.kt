package inspire.post.detail

import android.widget.ImageView
import app.view.loadImage
import ui.dpToPx

// The post header's image loads.

/** The post image with rounded corners of [cornerRadius] pixels. */
fun ImageView.loadImage(url: String, cornerRadius: Int) = loadImage(url, cornerRadiusInPixels = cornerRadius)

/** An author picture; no url loads nothing. */
fun ImageView.loadImage(url: String?) {
    if (url != null) loadImage(url)
}

/** [dp] density-independent pixels in pixels of this display. */
internal fun dpToPx(dp: Int): Int = dp.dpToPx()
