package app.player.controls

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.calvavo.commonui.TypingLoader

/**
 * Exactly one of the two modes is used per instance. Every mode except MODE_TIME_BAR casts target
 * to TypingLoader.
 */
class ViewAnimatorUpdateListener(
    val target: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            MODE_TIME_BAR -> {
                val timeBar = target as DefaultTimeBar
                // The animator must produce Float values here, or this cast throws.
                // The scrubber scale and seek bounds are DefaultTimeBar's private fields.
                scrubberScale.setFloat(timeBar, animator.animatedValue as Float)
                timeBar.invalidate(seekBounds.get(timeBar) as Rect)
            }
            else -> {
                val loader = target as TypingLoader
                // Start the animator of the new index only when the value changed
                if (animator.animatedValue != loader.currentIndex) {
                    // The animated value must be an Int that is a valid index into
                    // loader.animators.
                    loader.animators[animator.animatedValue as Int].start()
                    loader.currentIndex = animator.animatedValue as Int
                }
            }
        }
    }

    companion object {
        const val MODE_TIME_BAR      = 0
        const val MODE_TYPING_LOADER = 1

        private val scrubberScale = DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }
        private val seekBounds = DefaultTimeBar::class.java.getDeclaredField("seekBounds").apply { isAccessible = true }
    }
}
