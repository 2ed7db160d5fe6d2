/*
 * Turns scroll callbacks on a LinearLayoutManager list into page events. On each scroll it reads
 * the first completely visible position and reports it. It then reports forward or backward
 * movement by comparing that position with the stored previous one. Subclasses supply the three
 * callbacks.
 */
package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PageScrollListener : RecyclerView.OnScrollListener() {

    var currentPosition = 0
    var previousPosition = 0


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = recyclerView.layoutManager
        // Any other layout manager, or none at all, makes every scroll event throw.
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("Expected recyclerview to have linear layout manager")
        }

        currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // Mid-swipe, no item may be fully visible; returning early keeps previousPosition at the
        // last real page.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Called on every scroll event that has a valid position, even when the position has not
        // changed.
        onPositionChanged(currentPosition)
        if (currentPosition > previousPosition) {
            // user moved forward
            onMovedForward(currentPosition)
        } else if (currentPosition < previousPosition) {
            // user moved backward
            onMovedBackward(currentPosition)
        }
        previousPosition = currentPosition
    }

    abstract fun onPositionChanged(currentPosition : Int)
    abstract fun onMovedForward(currentPosition : Int)
    abstract fun onMovedBackward(currentPosition : Int)
}
