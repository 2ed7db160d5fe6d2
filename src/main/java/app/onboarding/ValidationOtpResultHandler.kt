/*
 * Reacts to an OTP resend on the validation screen. Failure goes to the shared error adapter and
 * success shows a toast; both reset the request results so each result is handled once. Other
 * states are ignored.
 */
package app.onboarding

import app.adapter.PaymentInputAdapter
import app.ui.route.Result as ResourceV2
import com.calvavo.onboarding.OnboardingValidationFragment

class ValidationOtpResultHandler(val fragment: OnboardingValidationFragment) :
    (ResourceV2<Any?>) -> Unit {
    override fun invoke(generateOtp: ResourceV2<Any?>) {
        when (generateOtp) {
            is ResourceV2.Failure -> {
                PaymentInputAdapter.alternateInstance.handle(
                    actionViewType = generateOtp.errorResponse,
                    context = fragment.requireActivity(),
                )
                fragment.viewModel.setState(ResetStateReducer)
            }

            is ResourceV2.Success -> {
                fragment.showToast("OTP resent successfully")
                fragment.viewModel.setState(ResetStateReducer)
            }

            else -> {}
        }

    }
}
