/*
 * Handles the result of verifying the OTP for a phone-number change. Success shows a toast, closes
 * the keyboard, pops the back stack twice and clears all onboarding input. Failure goes to the
 * shared error adapter and only resets the request results.
 */
package app.onboarding

import app.adapter.PaymentInputAdapter
import app.view.hideKeyboardFor
import app.ui.route.Result as ResourceV2
import com.calvavo.onboarding.OnboardingValidationFragment
import androidx.navigation.fragment.NavHostFragment

class VerifyPhoneUpdateHandler(val fragment: OnboardingValidationFragment) :
    (ResourceV2<Any?>) -> Unit {

    override fun invoke(result: ResourceV2<Any?>) {
        when (result) {
            is ResourceV2.Success -> {
                with(fragment) {
                    showToast("User updated successfully!")
                    hideKeyboardFor()
                    // Two pops remove two back-stack entries, not only the current one.
                    NavHostFragment.findNavController(fragment).popBackStack()
                    NavHostFragment.findNavController(fragment).popBackStack()
                    viewModel.setState(ClearLoadingReducer)
                }
            }

            is ResourceV2.Failure -> {
                PaymentInputAdapter.alternateInstance.handle(
                    actionViewType = result.errorResponse,
                    context = fragment.requireActivity(),
                )
                fragment.viewModel.setState(ResetStateReducer)
            }

            else -> {}
        }
    }
}
