/*
 * Decides where to go after an issues update. Success moves forward in the first session or
 * unwinds the back stack otherwise, failure shows a snackbar, and other outcomes do nothing.
 */
package personalinfo

import androidx.navigation.fragment.findNavController
import com.calvavo.R
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment
import app.navigation.destinations.PersonalInfoAgeDestination
import app.navigation.destinations.PersonalInfoIntroRoute
import app.view.navigateWithAction
import app.view.showSnackbar
import wallet.ScreenTransitions
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

class IssuesUpdateResultHandler(
    private val fragment: PersonalInfoIssuesFragment,
) : Function3<Outcome<*>, Boolean, Boolean, Unit> {
    override fun invoke(
        outcome: Outcome<*>,
        isDeveloper: Boolean,
        isFirstSession: Boolean,
    ) {
        if (outcome is Success) {
            if (isFirstSession) {
                // Developers continue to the intro route and everyone else to the age screen; both
                // use slide transitions.
                val next = if (isDeveloper) {
                    PersonalInfoIntroRoute
                } else {
                    PersonalInfoAgeDestination
                }
                fragment.navigateWithAction(next, ScreenTransitions.slideTransitions)
            } else {
                // When opened from the profile nudge, a single pop returns to the previous
                // back-stack entry.
                if (fragment.viewModel.fromProfileNudge) {
                    fragment.findNavController().popBackStack()
                } else {
                    // Otherwise pops to settingsFragment, keeping that fragment because inclusive
                    // is false.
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
