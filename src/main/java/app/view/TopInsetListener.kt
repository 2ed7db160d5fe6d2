/*
 * Shifts a view's top padding by each change in the top system inset.
 */
package app.view

import android.view.View
import util.adjustPadding

class TopInsetListener : InsetsListener() {
    override fun onTopInsetChanged(view: View, inset: Int, delta: Int) {
        view.adjustPadding(top = delta)
    }
}
