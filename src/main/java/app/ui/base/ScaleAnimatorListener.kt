/*
 * Applies each Float animated value to the view's scaleX and scaleY, keeping scaling uniform.
 */
package app.ui.base

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorListener(private val view: View): ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		view.scaleX = animation.animatedValue as Float
		view.scaleY = animation.animatedValue as Float
	}

}
