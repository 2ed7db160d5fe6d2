/*
 * Image callback that passes the given view to the fragment's badge visibility update.
 */
package app.corners.injection

import android.widget.ImageView
import com.calvavo.corners.CornersFragment

class ShowBadgeAction(private val fragment: CornersFragment) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        fragment.updateBadgeVisibility(imageView)
    }
}
