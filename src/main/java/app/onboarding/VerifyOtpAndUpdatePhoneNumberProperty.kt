/*
 * Reads the verifyOtpAndUpdatePhoneNumber result out of a given onboarding view state.
 */
package app.onboarding

data object VerifyOtpAndUpdatePhoneNumberProperty {
    inline operator fun invoke(state: OnboardingViewState) = state.verifyOtpAndUpdatePhoneNumber
}
