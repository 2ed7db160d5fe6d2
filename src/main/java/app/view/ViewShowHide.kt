package app.view

import android.view.View
import android.widget.ImageView
import app.ui.util.hide as hideView
import app.ui.util.show as showView
import com.bumptech.glide.Glide

/** Shows the view (VISIBLE); the chat feedback sheet imports it from here. */
fun View.show() = showView()

/** Hides the view (GONE). */
fun View.hide() = hideView()

/** Loads imageUrl, showing placeholderRes until it arrives (the feedback sheet's option images). */
fun ImageView.loadImage(imageUrl: String?, placeholderRes: Int) {
    Glide.with(context).load(imageUrl).placeholder(placeholderRes).into(this)
}
