/*
 * Returns the onboarding state to its starting values. It clears the entered phone number, OTP,
 * contact id, age acceptance, carousel position and edit mode, and sets all four request results
 * back to idle.
 */
package app.onboarding

import app.result2.Loading
import app.ui.route.Result as ResourceV2

data object ClearLoadingReducer : (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(viewModel: OnboardingViewState) = viewModel.copy(
        eighteenPlusAccepted = false,
        onboardingCarouselScreenCounter = 0,
        phoneNumber = null,
        oneTimePassword =  null,
        createUserState = app.result2.Uninitialized,
        generateOTP = ResourceV2.Initialized(),
        verifyOTPAndCreateUser =  ResourceV2.Initialized(),
        verifyOtpAndUpdatePhoneNumber = ResourceV2.Initialized(),
        contactId = null,
        isInEditMode = false
    )
}
