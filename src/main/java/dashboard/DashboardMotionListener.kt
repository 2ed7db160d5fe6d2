/*
 * Flags the dashboard intro animation as finished: every completed MotionLayout transition sets
 * isIntroAnimationCompleted in the fragment's dashboard view model state, and the other transition
 * callbacks do nothing.
 */
package dashboard

import androidx.constraintlayout.motion.widget.MotionLayout
import com.calvavo.home.dashboard.DashboardFragment

internal class DashboardMotionListener(
    private val fragment: DashboardFragment
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // currentId is not checked, so any completed transition sets the flag.
        fragment.getDashboardViewModel().setState { copy(isIntroAnimationCompleted = true) }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
