package app.view

import android.widget.ImageView

/** [ImageView.loadImage] in the form the screens call it; a missing url loads nothing into [imageView]. */
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url.orEmpty())
