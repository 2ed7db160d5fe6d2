/*
 * Handles the OTP screen's confirm action when an existing user changes phone number. It logs the
 * primary button click from the given screen toward profile settings, then launches
 * verifyOtpUpdatePhoneJob in the view model's scope with the phone number, code and clicked state.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import com.calvavo.onboarding.OnboardingViewModel
import kotlinx.coroutines.launch

// OTP submission and phone update action.
class UpdatePhoneOtpAction(
    val viewModel: OnboardingViewModel,
    val fromScreen: String,
    val phoneNumber: String,
    val otp: String,
) : Function1<OnboardingViewState, Unit> {
    override fun invoke(state: OnboardingViewState) {
        viewModel.analytics.trackPrimaryCtaClicked(fromScreen,
            "app.onboarding.validation",
            "app.home.profile.settings",
            true,
            state.isPhoneNumberLoginEnabled)
        viewModel.viewModelScope.launch {
            verifyOtpUpdatePhoneJob(viewModel, phoneNumber, otp, state)
        }
    }
}
