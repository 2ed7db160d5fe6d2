/*
 * Insets listener that applies window insets to one edge, chosen by location. A value of 0 pads
 * the bottom with the bottom inset, 1 adds the top inset to the top margin, and any other value
 * ignores both.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding

class ViewOffsetAdapter(
        val location: Int
) : InsetsListener() {

    companion object {
        private const val INSET_TOP = 1
        private const val INSET_BOTTOM = 0
    }

    override fun onBottomInsetChanged(view: View, inset: Int, delta: Int) {
        when (location) {
            INSET_BOTTOM -> {
                view.updatePadding(bottom = inset)
            }
        }
    }

    override fun onTopInsetChanged(view: View, initial: Int, inset: Int) {
        when (location) {
            INSET_TOP -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin += inset
                view.layoutParams = params
            }
        }
    }
}
