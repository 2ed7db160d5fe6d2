/*
 * Reads the verifyOTPAndCreateUser result out of a given onboarding view state.
 */
package app.onboarding

data object VerifyOtpAndCreateUserProperty {
    inline operator fun invoke(state: OnboardingViewState) = state.verifyOTPAndCreateUser
}
