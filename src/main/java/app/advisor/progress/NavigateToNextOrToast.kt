/*
 * Handles the advance action. When the profile state is not showing and both the profile and
 * expertise are updated, it sends a ResetEvent to the pause events and pops the back stack up to
 * and including become_mwarrior_nav_graph. If either one is missing it shows a toast, and if both
 * are done while the profile state is showing, nothing happens.
 */
package app.advisor.progress

import android.widget.Toast
import com.calvavo.R
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import app.navigation.ResetEvent
import state.ProfileState

class NavigateToNextOrToast(private val profileState: ProfileState, private val hasUpdatedProfile: Boolean, private val hasExpertise: Boolean, private val progressFragment: BecomeMwarriorProgressFragment) : () -> Unit {

    override fun invoke() {
        if (profileState.isShown.not() && hasUpdatedProfile && hasExpertise) {
            progressFragment.appEventsHandler.pauseEvents.send(ResetEvent())
            androidx.navigation.fragment.NavHostFragment.findNavController(progressFragment).popBackStack(R.id.become_mwarrior_nav_graph, true)
        } else if (hasUpdatedProfile.not() || hasExpertise.not()) {
            Toast.makeText(progressFragment.requireContext(), "Update your Profile/Expertise or both first", Toast.LENGTH_SHORT).show()
        }
    }
}
