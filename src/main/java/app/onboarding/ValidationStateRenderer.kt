/*
 * Passes each emitted onboarding state to the signup form binding as its view model.
 */
package app.onboarding

import app.databinding2.SignupFormBinding

class ValidationStateRenderer(val stateHandler: SignupFormBinding): (OnboardingViewState) -> Unit{

    override fun invoke(state: OnboardingViewState) {
        stateHandler.setViewModel(state)
    }
}
