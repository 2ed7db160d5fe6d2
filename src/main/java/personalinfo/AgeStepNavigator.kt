/*
 * Reacts to the outcome of saving the age step. A Failure shows an error snackbar. A Success moves
 * on according to edit mode and the view model's fromProfileNudge flag. The second boolean
 * argument is not read.
 */
package personalinfo

import app.navigation.destinations.PersonalInfoEducationRoute
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import app.view.BaseFragment
import app.view.navigateWithAction
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import wallet.ScreenTransitions

class AgeStepNavigator(
    val fragment: PersonalInfoAgeFragment
) : Lambda<Unit>(3), (Outcome<Unit>, Boolean, Boolean) -> Unit {
    public override fun invoke(p1: Outcome<Unit>, p2: Boolean, p3: Boolean) {
        val result = p1
        val inEditMode = p3
        // Outcomes that are neither Success nor Failure, such as Loading, return here with no
        // effect.
        if (result !is Success) {
            if (result !is Failure) return
            this.fragment.showSnackbar("Error: Unable to update details")
            return
        }
        // In edit mode a successful save continues to the education step with slide transitions.
        if (inEditMode) {
            this.fragment.navigateWithAction(PersonalInfoEducationRoute, ScreenTransitions.slideTransitions)
            return
        }
        val fromProfileNudge = this.fragment.viewModel.fromProfileNudge
        // When opened from the profile nudge, each popBackStack call removes one entry, so two
        // entries are removed.
        if (fromProfileNudge) {
            NavHostFragment.findNavController(this.fragment).popBackStack()
            NavHostFragment.findNavController(this.fragment).popBackStack()
            return
        }
        // Otherwise pops back to the settings destination; passing false keeps that destination on
        // the stack.
        NavHostFragment.findNavController(this.fragment).popBackStack(R.id.settingsFragment, false)
    }
}
