package app.chat.actions

import android.widget.ImageView
import app.view.loadImage

/** A row's picture: a missing url shows the placeholder (when one is given) instead. */
fun ImageView.loadImage(url: String?, placeholderResId: Int = -1) {
    if (url != null) {
        loadImage(url, errorRes = placeholderResId)
    } else if (placeholderResId != -1) {
        setImageResource(placeholderResId)
    }
}
