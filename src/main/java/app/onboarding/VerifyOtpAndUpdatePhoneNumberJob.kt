/*
 * Verifies the code and updates the phone number, passing whether the user came from a nudge and
 * folding results into state through VerifyOtpUpdatePhoneCollector.
 */
package app.onboarding

import app.user2.UpdatePhoneNumber
import app.user2.UserDataSource
import com.calvavo.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.flow

suspend fun verifyOtpUpdatePhoneJob(
    viewModel : OnboardingViewModel,
    phoneNumber: String,
    otp: String,
    state : OnboardingViewState,
) {
    // Throws ClassCastException if the repository is not a UserDataSource.
    val repository = viewModel.repository as UserDataSource
    viewModel.collectWithState(flow(UpdatePhoneNumber(repository, state.hasComeFromNudge,
        phoneNumber,
        oneTimePassword = otp)), VerifyOtpUpdatePhoneCollector(viewModel, otp, phoneNumber))
}
