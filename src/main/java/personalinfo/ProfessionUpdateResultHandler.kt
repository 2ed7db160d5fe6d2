/*
 * Handles the result of a profession update. Success either ends the first-session flow or unwinds
 * the back stack, failure shows a snackbar, and any other outcome is ignored.
 */
package personalinfo

import androidx.navigation.fragment.findNavController
import com.calvavo.R
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment
import app.navigation.destinations.MantraDestination
import app.view.navigateWithId
import app.view.showSnackbar
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

class ProfessionUpdateResultHandler(
    private val fragment: PersonalInfoProfessionFragment,
) : Function3<Outcome<*>, Boolean, Boolean, Unit> {
    override fun invoke(
        outcome: Outcome<*>,
        isDeveloper: Boolean,
        isFirstSession: Boolean,
    ) {
        if (outcome is Success) {
            if (isFirstSession) {
                // The first session ends at MantraDestination, which receives isDeveloper, with
                // the issues fragment's id passed as popUpToId.
                fragment.navigateWithId(
                    directions = MantraDestination(isDeveloper),
                    popUpToId = R.id.personalInfoIssuesFragment,
                )
            } else {
                // When opened from the profile nudge, four separate pops remove the top four
                // back-stack entries.
                if (fragment.viewModel.fromProfileNudge) {
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().popBackStack()
                } else {
                    // Otherwise settingsFragment is the target and stays on the stack, because
                    // inclusive is false.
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
