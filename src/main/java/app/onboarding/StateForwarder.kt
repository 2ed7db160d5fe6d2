/*
 * Passes each view state it receives straight to the disclaimer binding's setUiState, with no
 * filtering.
 */
package app.onboarding

import app.databinding2.DisclaimerBindingBase

class StateForwarder(val host: DisclaimerBindingBase) : Function1<OnboardingViewState, Unit> {
    override fun invoke(state: OnboardingViewState) {
        host.setUiState(state)
    }
}
