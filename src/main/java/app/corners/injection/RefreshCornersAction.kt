/*
 * Whatever its name says, this only closes the corners fragment and reloads nothing.
 */
package app.corners.injection

import app.view.closeFragment
import com.calvavo.corners.CornersFragment

class RefreshCornersAction(private val fragment: CornersFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeFragment()
    }
}
