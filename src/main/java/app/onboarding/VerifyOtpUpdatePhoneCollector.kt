/*
 * Reduces each result of the verify-and-update-phone flow into the view state, sending events and
 * analytics along the way.
 */
package app.onboarding

import app.navigation.FlagEvent
import app.ui.route.Result
import app.profile.model.User2
import com.calvavo.onboarding.OnboardingViewModel

// Handles the result of verifying the OTP and updating the phone number
class VerifyOtpUpdatePhoneCollector(
    private val viewModel: OnboardingViewModel,
    private val otp: String,
    private val phoneNumber: String,
) : (OnboardingViewState, Result<User2>) -> OnboardingViewState {
    override fun invoke(prev: OnboardingViewState, asyncResult: Result<User2>): OnboardingViewState {
        when (asyncResult) {
            is Result.Success -> {
                // The flag event is emitted without suspending, and its return value is not
                // checked.
                viewModel.eventsHandler.eventsBuffer.tryEmit(FlagEvent(true))
                viewModel.sendCohortBenefitUnlockedEvent(true)
                viewModel.analytics.trackPhoneUpdated(success = true,
                    otp = otp,
                    phoneNumber = phoneNumber,
                    message = null)
            }
            is Result.Failure -> {
                // Unlike the create-user collector, a failure here also sends the cohort event,
                // with false.
                viewModel.sendCohortBenefitUnlockedEvent(false)
                viewModel.analytics.trackPhoneUpdated(success = false,
                    otp = otp,
                    phoneNumber = phoneNumber,
                    message = asyncResult.errorResponse.graphQlErrorResponse?.errorMsg)
            }
            else -> {}
        }
        // Every result, including any that is neither Success nor Failure, is stored in
        // verifyOtpAndUpdatePhoneNumber.
        return prev.copy(verifyOtpAndUpdatePhoneNumber = asyncResult)
    }
}
