package dashboard

import app.binding.DashboardHeaderBindingBase
import kotlinx.coroutines.delay

/**
 * If the calling coroutine is cancelled during the delay, the animation never starts.
 */
suspend fun initiateIntroAnimation(viewModel: DashboardHeaderBindingBase) {
    delay(1200L) // delay 1.2 secs before anything starts
    viewModel.motionLayout.transitionToEnd() // trigger intro anim
}
