package app.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Makes the animated view visible as its animation starts. */
class ViewAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
