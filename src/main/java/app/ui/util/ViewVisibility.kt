package app.ui.util

import android.view.View

// The view helpers the inspire post row imports.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** [dp] density-independent pixels in pixels of this display. */
fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
