package app.corners.injection

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.calvavo.R

/**
 * Shifts the pages of the viewpager so that a small part of the next page shows from the right
 */
class CornersPageTransformer internal constructor(private val context: Context) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pagePadding = context.resources.getDimensionPixelOffset(R.dimen.margin_base)
        val pageMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_xl)
        page.scaleY = 1f
        // Pages shift left in proportion to position. For example, margin 16 and padding 8 at
        // position 1 give a shift of -(32+8) = -40px.
        page.translationX = -(pageMargin * 2 + pagePadding) * position
    }
}
