/*
 * Opens ChooseTagBottomSheet in the fragment's child fragment manager when the profile state is
 * not showing and the profile has been updated. If the profile has not been updated it shows a
 * toast instead, and if the profile is updated but the state is showing it does nothing.
 */
package app.advisor.progress

import android.widget.Toast
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import state.ProfileState

class ShowChooseTagSheetOrToast(private val profileState: ProfileState, private val hasUpdatedProfile: Boolean, private val progressFragment: BecomeMwarriorProgressFragment) : () -> Unit {

    override fun invoke() {
        if (profileState.isShown.not() && hasUpdatedProfile) {
            val bottomSheetDialog = ChooseTagBottomSheet()

            bottomSheetDialog
                .show(progressFragment.childFragmentManager, "ChooseTagBottomSheet")
        } else if (hasUpdatedProfile.not()) {
            Toast.makeText(progressFragment.requireContext(), "Update your Profile first", Toast.LENGTH_SHORT).show()
        }
    }
}
