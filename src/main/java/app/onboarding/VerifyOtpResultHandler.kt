/*
 * Routes the OTP verification result on the validation screen. A success that carries a user
 * leaves onboarding by a path chosen by the phone-login flag. A failure goes to the shared error
 * adapter, and any other state is ignored.
 */
package app.onboarding

import app.navigation.destinations.HomeOrOnboardingIntroDestination
import app.navigation.destinations.OnboardingDisclaimerDestination
import app.profile.model.User2
import app.adapter.PaymentInputAdapter
import app.view.hideKeyboardFor
import app.view.navigateWithId
import com.calvavo.R
import app.ui.route.Result as ResourceV2
import com.calvavo.onboarding.OnboardingValidationFragment

class VerifyOtpResultHandler(val fragment: OnboardingValidationFragment) : (ResourceV2<User2?>) -> Unit {

    override fun invoke(verifyOtp: ResourceV2<User2?>) {
        when (verifyOtp) {
            is ResourceV2.Success -> {
                val data = verifyOtp.data
                // A success with null data is ignored entirely: no navigation happens and the
                // state is not reset, so the result stays in place.
                if (data != null) {
                    with(fragment) {
                        val state = viewModel.currentState()
                        hideKeyboardFor()
                        // With phone login on, the flow continues to the disclaimer screen and
                        // only the request results are reset. Otherwise it goes to the
                        // home-or-intro destination, and ClearLoadingReducer also wipes all
                        // entered input.
                        if (state.isPhoneNumberLoginEnabled) {
                            navigateWithId(
                                OnboardingDisclaimerDestination(),
                                R.id.onboardingIntroFragment
                            )
                            viewModel.setState(ResetStateReducer)
                        } else {
                            navigateWithId(
                                HomeOrOnboardingIntroDestination(0),
                                R.id.onboardingIntroFragment
                            )
                            viewModel.setState(ClearLoadingReducer)
                        }
                    }
                }
            }

            is ResourceV2.Failure -> {
                PaymentInputAdapter.alternateInstance.handle(
                    actionViewType = verifyOtp.errorResponse,
                    context = fragment.requireActivity(),
                )
                fragment.viewModel.setState(ResetStateReducer)
            }

            else -> {}
        }

    }

}
