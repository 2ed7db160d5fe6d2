/*
 * Shows CompleteProfileBottomSheet in the fragment's child fragment manager, but only while
 * feedbackState reports that it is not shown; otherwise the call does nothing.
 */
package app.advisor.progress

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import state.ProfileState

class ShowCompleteProfileSheet(private val feedbackState: ProfileState, private val progressFragment: BecomeMwarriorProgressFragment) : () -> Unit {

    override fun invoke() {

        if (feedbackState.isShown.not()) {
            val bottomSheetDialog = CompleteProfileBottomSheet()

            bottomSheetDialog
                .show(progressFragment.childFragmentManager, "CompleteProfileBottomSheet")
        }
    }
}
