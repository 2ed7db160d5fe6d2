package app.coroutines

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import app.raltedex.RalteDexGuidelinesDialog

/**
 * Posted while the guidelines dialog's progress runs: from then on the continue button can be used.
 */
class StartAnimationRunnable(
    private val animation: ObjectAnimator,
    private val dialog: RalteDexGuidelinesDialog,
    private val progressBar: ProgressBar
) : Runnable {
    override fun run() {
        dialog.binding.setContinueEnabled(true)
    }
}
