/*
 * Mirrors each integer an animator emits onto a progress bar; when the bar reaches its max, the
 * fragment is told to move on and the held animator is cancelled.
 */
package app.onboarding

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.calvavo.onboarding.OnboardingIntroFragment
import app.databinding2.ProgressDialogBinding

class OnboardingAnimationListener(
  val binding: ProgressDialogBinding,
  val fragment: OnboardingIntroFragment,
  val objectAnimator: ObjectAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(
        valueAnimator: ValueAnimator
    ) {
        // Throws ClassCastException unless the animator emits Int values.
        val intValue = valueAnimator.animatedValue as Int
        binding.progressBar.progress = intValue
        if (binding.progressBar.progress == binding.progressBar.max) {
            fragment.proceedToNextScreen(binding)
            objectAnimator.cancel()
        }
    }
}
