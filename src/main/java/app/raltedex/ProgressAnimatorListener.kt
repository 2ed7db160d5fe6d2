/*
 * Copies each animated Int into the progress bar and, once progress equals the bar's max, enables
 * the owner dialog's continue button through its binding.
 */
package app.raltedex

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressAnimatorListener(
    private val progressBar: ProgressBar,
    private val owner: RalteDexGuidelinesDialog
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.progress = animation.animatedValue as Int
        if (progressBar.progress == progressBar.max) {
            owner.binding.setContinueEnabled(true)
        }
    }
}
