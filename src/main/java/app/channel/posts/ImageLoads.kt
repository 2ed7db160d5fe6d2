package app.channel.posts

import android.widget.ImageView
import app.view.loadImage

/** A post row's image load: no url loads nothing. */
fun ImageView.loadImage(url: String?) {
    if (url != null) loadImage(url)
}
