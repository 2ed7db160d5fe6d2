package app.chat5

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view; a missing url leaves Glide's empty image. */
fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}
