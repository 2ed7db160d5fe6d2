/*
 * Reacts to the OTP generation result on the contact screen. A failure goes to the shared error
 * adapter, and a success opens the validation screen. In both cases ResetStateReducer then returns
 * the request results to idle, so later state emissions reach the empty branch instead of
 * repeating the error or the navigation.
 */
package app.onboarding

import app.navigation.destinations.OnboardingValidationDestination
import app.adapter.PaymentInputAdapter
import app.view.navigateWithAction
import app.ui.route.Result as ResourceV2
import com.calvavo.onboarding.OnboardingContactFragment

class ContactOtpResultHandler(val fragment: OnboardingContactFragment) :
    (ResourceV2<Any?>) -> Unit {
    override fun invoke(generateOtp: ResourceV2<Any?>) {
        when (generateOtp) {
            is ResourceV2.Failure -> {
                // requireActivity throws if the fragment is no longer attached when the result
                // arrives.
                PaymentInputAdapter.alternateInstance.handle(
                    actionViewType = generateOtp.errorResponse,
                    context = fragment.requireActivity(),
                )
                with(fragment) {
                    viewModel.setState(ResetStateReducer)
                }
            }

            is ResourceV2.Success -> {
                with(fragment) {
                    navigateWithAction(
                        OnboardingValidationDestination(
                            navArgs.phoneNumber,
                            navArgs.inEditMode,
                        )
                    )
                    viewModel.setState(ResetStateReducer)
                }
            }

            else -> {}
        }
    }
}
