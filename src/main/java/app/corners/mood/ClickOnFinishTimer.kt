/*
 * Counts down a given length in one-second ticks, then clicks the fragment's root view when it
 * finishes; the ticks do nothing.
 */
package app.corners.mood

import android.os.CountDownTimer
import com.calvavo.corners.flow.FlowCornerFragment

class ClickOnFinishTimer(
        private val fragment: FlowCornerFragment,
        millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // If the fragment's view is gone by then, the safe call does nothing.
        fragment.view?.performClick()
    }
}
