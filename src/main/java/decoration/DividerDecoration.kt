/*
 * Draws a divider drawable under each visible RecyclerView child, inset by inset pixels on the
 * left and right. getItemOffsets reserves the drawable's intrinsic height below every item, and
 * onDraw paints the divider into that strip, shifted by each child's translationY so it follows
 * animated items.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import com.calvavo.R

class DividerDecoration(
    val context: Context,
    val inset: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded on first use, so the context must still be valid then; the !! throws if the resource
     * yields no drawable.
     */
    private val divider by lazy {
        ContextCompat.getDrawable(context, R.drawable.divider_shape)!!
    }

    /**
     * Reused for every child in onDraw.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        var left = inset
        var right = view.width - inset

        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)

            view.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + child.translationY.roundToInt()

            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }

}
