/*
 * Returns the generateOTP result of the onboarding view state passed in.
 */
package app.onboarding

data object GenerateOtpStateProperty {
    inline operator fun invoke(state: OnboardingViewState) = state.generateOTP
}
