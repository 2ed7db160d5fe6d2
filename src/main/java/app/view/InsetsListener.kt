package app.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Reports each inset only when it changes. The delta is measured against the last reported value.
 */
abstract class InsetsListener : OnApplyWindowInsetsListener {

    /**
     * Both start at 0, so the first non-zero inset arrives with delta equal to the inset. For
     * example, 63 gives delta 63.
     */
    private var lastTopInset = 0
    private var lastBottomInset = 0

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.systemWindowInsetTop.let { top ->
            if (top != lastTopInset) {
                onTopInsetChanged(v, top, top - lastTopInset)
                lastTopInset = top
            }
        }

        insets.systemWindowInsetBottom.let { bottom ->
            if (bottom != lastBottomInset) {
                onBottomInsetChanged(v, bottom, bottom - lastBottomInset)
                lastBottomInset = bottom
            }
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * This will be invoked only when the top inset has changed
     */
    open fun onTopInsetChanged(view: View, inset: Int, delta: Int) {}

    /**
     * This will be invoked only when the bottom inset has changed
     */
    open fun onBottomInsetChanged(view: View, inset: Int, delta: Int) {}
}
