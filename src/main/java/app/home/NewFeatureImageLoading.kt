package app.home

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads the picture at [imageUrl], showing [placeholderResource] until it arrives. */
fun ImageView.loadImage(imageUrl: String, @DrawableRes placeholderResource: Int) {
    Glide.with(context).load(imageUrl).placeholder(placeholderResource).into(this)
}
