/*
 * Chooses how the header MotionLayout reaches its end once a non-empty widget list is present,
 * driven by the intro-completed flag and the widget list together.
 */
package dashboard

import app.binding.DashboardHeaderBindingBase
import app.view.util.RuntimeUtils
import com.calvavo.home.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

// Plays the intro animation the first time widgets are shown, otherwise jumps to the end state.
internal class IntroCompletionHandler(
    private val fragment: DashboardFragment,
    private val binding: DashboardHeaderBindingBase
) : Lambda<Unit>(2), Function2<Boolean?, List<*>?, Unit> {

    override fun invoke(isCompleted: Boolean?, widgetList: List<*>?) {
        if (widgetList == null || widgetList.isEmpty()) return
        // A null flag is not false, so it snaps to the end instead of starting the intro.
        if (isCompleted == false) {
            val lifecycleScope = RuntimeUtils.getLifecycleScope(fragment)
            lifecycleScope.launchWhenStarted { initiateIntroAnimation(binding) }
        } else {
            binding.motionLayout.transitionToEnd()
            binding.motionLayout.setProgress(1.0f)
        }
    }
}
