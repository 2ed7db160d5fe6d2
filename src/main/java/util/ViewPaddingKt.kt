package util

import android.view.View

/**
 * Adds [top] to the view's top padding (TopInsetListener passes the change of an inset).
 */
fun View.adjustPadding(top: Int = 0) {
    setPadding(paddingLeft, paddingTop + top, paddingRight, paddingBottom)
}
