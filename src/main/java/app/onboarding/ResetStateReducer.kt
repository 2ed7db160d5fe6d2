/*
 * Sets all four request results back to idle while keeping entered input, such as phone number,
 * OTP and edit mode, as it is.
 */
package app.onboarding

import app.result2.Loading
import app.ui.route.Result as ResourceV2

data object ResetStateReducer : (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(viewModel: OnboardingViewState) = viewModel.copy(
        createUserState = app.result2.Uninitialized,
        generateOTP = ResourceV2.Initialized(),
        verifyOTPAndCreateUser = ResourceV2.Initialized(),
        verifyOtpAndUpdatePhoneNumber = ResourceV2.Initialized()
    )
}
