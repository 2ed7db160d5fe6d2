/*
 * Handles the OTP screen's confirm action when a new user is created. It logs the primary button
 * click from the given screen toward the disclaimer, then launches verifyOtpAndCreateUserJob in
 * the view model's scope with the phone number, code and current state.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import com.calvavo.onboarding.OnboardingViewModel
import kotlinx.coroutines.launch

// Tracks the CTA click, then verifies the OTP and creates the user
class OtpCreateUserAction(
    val viewModel: OnboardingViewModel,
    val fromScreen: String,
    val phoneNumber: String,
    val otp: String,
) : Function1<OnboardingViewState, Unit> {
    override fun invoke(state: OnboardingViewState) {
        viewModel.analytics.trackPrimaryCtaClicked(fromScreen,
            "app.onboarding.validation",
            "app.onboarding.disclaimer",
            true,
            state.isPhoneNumberLoginEnabled)
        viewModel.viewModelScope.launch {
            verifyOtpAndCreateUserJob(viewModel, phoneNumber, otp, state)
        }
    }
}
