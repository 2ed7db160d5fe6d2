/*
 * Reads the createUserState result out of a given onboarding view state.
 */
package app.onboarding

data object CreateUserStateProperty{
    inline operator fun invoke(state:OnboardingViewState) =
        state.createUserState
}
