/*
 * Applies each animation frame's value to a target chosen by mode: the value goes to
 * PlayerControls' applyAnimatedValue, to the alpha of up to three fade views, or to a
 * ProgressBar's progress.
 */
package app.player.controls

import android.animation.ValueAnimator
import android.widget.ProgressBar

/**
 * Updates views from the animation's current value.
 */
class ProgressAndFadeUpdateListener(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /** Drives [progressBar]'s progress from an Int animator ([MODE_PROGRESS]). */
    constructor(progressBar: ProgressBar) : this(progressBar, MODE_PROGRESS)

    /**
     * The animated value type must match the mode, Float for modes 0 and 1 and Int otherwise, and
     * a mismatched target or value type throws ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            MODE_CONTROLS_VALUE -> (target as PlayerControls).applyAnimatedValue(animator.animatedValue as Float)
            MODE_FADE_VIEWS     -> {
                val controls = target as PlayerControls
                val alpha = animator.animatedValue as Float
                // All three views get the same alpha, and a null view is skipped by the safe call.
                controls.fadeView?.alpha = alpha
                controls.fadeContainer?.alpha = alpha
                controls.secondFadeContainer?.alpha = alpha
            }
            else -> {
                (target as ProgressBar).progress = animator.animatedValue as Int
            }
        }
    }

    /**
     * Every mode other than 0 and 1 takes the progress branch, not only MODE_PROGRESS.
     */
    companion object {
        const val MODE_CONTROLS_VALUE = 0
        const val MODE_FADE_VIEWS     = 1
        const val MODE_PROGRESS       = 2
    }
}
