package app.view.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/** Shown when [visible] is true, otherwise gone. */
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Invisible (keeping its space) when [invisible] is true, otherwise shown. */
fun invisible(view: View, invisible: Boolean) {
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setBackground(view: View, background: Drawable?) {
    view.background = background
}

/** The top margin in pixels. */
fun marginTop(view: View, margin: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = Math.round(margin)
    view.layoutParams = params
}
