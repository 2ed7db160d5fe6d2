/*
 * Draws a row of short line-shaped page dots over a horizontally scrolling RecyclerView, near its
 * bottom edge. Every dot is first drawn in a faint color. The active color is then drawn over the
 * dot of the first visible item, and while that item scrolls off, the highlight moves across to
 * the next dot in proportion to the interpolated scroll fraction. Sizes are pixel values scaled by
 * the system display density.
 */
package app.paging

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private val density = Resources.getSystem().displayMetrics.density
    }

    val activeColor = Color.parseColor("#ffffff")
    val inactiveColor = Color.parseColor("#33FFFFFF")
    val dotWidth = 2 * density
    val dotSpacing = 12 * density
    val interpolator = AccelerateDecelerateInterpolator()
    val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The !! throws if the RecyclerView has no adapter.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = (dotWidth * itemCount) + (dotSpacing * Math.max(0, itemCount - 1))
        val startPaddingX = (parent.width - totalLength) / 2.0f
        // The dots sit 220 density-scaled units above the parent's bottom edge.
        val dotY = (parent.height - (220 * density))

        // draw inactive first, on top of that active (two-way animation)
        paint.color = inactiveColor

        var dotX = startPaddingX
        // The step from one dot's start to the next dot's start.
        val itemWidth = dotSpacing + dotWidth
        for (i in 0 until itemCount) {
            c.drawLine(dotX, dotY, dotX + dotWidth, dotY, paint)
            dotX += itemWidth
        }


        // The cast throws if the layout manager is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val pos = layoutManager.findFirstVisibleItemPosition()
        // When no item is visible, only the inactive dots are drawn.
        if (pos == RecyclerView.NO_POSITION) {
            return
        }


        // The !! assumes the view for pos is laid out. The fraction is how far this item has
        // scrolled off to the left: for left -150 and width 600, the input is 0.25 before
        // interpolation.
        val firstVisibleItem = layoutManager.findViewByPosition(pos)!!

        // compute the progress fraction
        val fractionIndex =
            interpolator.getInterpolation((firstVisibleItem.left * -1).toFloat() / firstVisibleItem.width)


        paint.color = activeColor
        // With no scroll offset, the full active dot is drawn at pos.
        if (fractionIndex == 0f) {
            val x = startPaddingX + (itemWidth * pos)
            c.drawLine(x, dotY, x + dotWidth, dotY, paint)
        } else {
            val x = startPaddingX + (itemWidth * pos)
            // Otherwise the active segment shrinks from the left of the current dot as the
            // fraction grows and grows from the left of the next dot, so the highlight slides
            // across.
            c.drawLine(
                x + (dotWidth * fractionIndex),
                dotY,
                x + dotWidth,
                dotY,
                paint
            )
            // The last page has no next dot to grow into.
            if (pos < itemCount - 1) {
                val xNext = x + itemWidth
                c.drawLine(
                    xNext,
                    dotY,
                    xNext + (dotWidth * fractionIndex),
                    dotY,
                    paint
                )
            }
        }
    }
}
