/*
 * Reads the generateOTP result out of a given onboarding view state.
 */
package app.onboarding

data object GenerateOtpProperty {
    inline operator fun invoke(state: OnboardingViewState) = state.generateOTP
}
