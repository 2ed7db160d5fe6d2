/*
 * Routes the user after an education update finishes. On success it either moves forward in the
 * first-session flow or returns to where the flow was entered, and on failure it shows a snackbar.
 * Outcomes that are neither Success nor Failure change nothing.
 */
package personalinfo

import androidx.navigation.fragment.findNavController
import com.calvavo.R
import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment
import app.navigation.destinations.PersonalInfoProfessionRoute
import app.view.navigateWithAction
import app.view.showSnackbar
import wallet.ScreenTransitions
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

class EducationUpdateResultHandler(
    private val fragment: PersonalInfoEducationFragment,
) : Function3<Outcome<*>, Boolean, Boolean, Unit> {
    override fun invoke(outcome: Outcome<*>, isDeveloper: Boolean, isFirstSession: Boolean) {
        if (outcome is Success) {
            // In the first session the flow continues to the profession route with slide
            // transitions.
            if (isFirstSession) {
                fragment.navigateWithAction(
                    PersonalInfoProfessionRoute,
                    ScreenTransitions.slideTransitions
                )
            } else {
                // When opened from the profile nudge, three separate pops remove the top three
                // back-stack entries.
                if (fragment.viewModel.fromProfileNudge) {
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().popBackStack()
                } else {
                    // Otherwise pops back to the settings screen; false keeps settingsFragment
                    // itself on the stack.
                    fragment.findNavController().popBackStack(
                        R.id.settingsFragment,
                        false
                    )
                }
            }
        } else if (outcome is Failure) {
            fragment.showSnackbar(message = "Error: Unable to update details")
        }
    }
}
