// Stand-in: the auto-scrolling view pager library that AdvisorPledgeParentFragment drives (merged into
// package v8 by the release build; no registry serves it). Only the members its callers use.
package v8

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A ViewPager that turns to its next page every [setInterval] milliseconds once started ([y]). */
class AutoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var interval = 4000L
    private var cycle = true

    /** When true, a touch stops the automatic scrolling. */
    @JvmField
    var m0 = false

    private val turn = Runnable { turnPage() }

    fun setInterval(millis: Long) {
        interval = millis
    }

    fun setCycle(cycle: Boolean) {
        this.cycle = cycle
    }

    /** Starts scrolling automatically, the first turn after [delayMillis]. */
    fun y(delayMillis: Int) {
        removeCallbacks(turn)
        postDelayed(turn, delayMillis.toLong())
    }

    /** Makes a page turn take [factor] times as long as the pager's own. */
    fun setScrollDurationFactor(factor: Double) {
        val field = ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
        field.set(this, object : Scroller(context) {
            override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
                super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        })
    }

    private fun turnPage() {
        val count = adapter?.count ?: return
        when {
            currentItem + 1 < count -> setCurrentItem(currentItem + 1, true)
            cycle && count > 0 -> setCurrentItem(0, true)
            else -> return
        }
        postDelayed(turn, interval)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (m0 && ev.actionMasked == MotionEvent.ACTION_DOWN) removeCallbacks(turn)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}
