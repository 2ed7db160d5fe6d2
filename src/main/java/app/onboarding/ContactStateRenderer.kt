/*
 * Forwards each emitted onboarding state unchanged to the bound layout, which renders it.
 */
package app.onboarding

import app.databinding2.OtpBindingBase

class ContactStateRenderer(val stateHandler:OtpBindingBase) : (OnboardingViewState) -> Unit{

    override fun invoke(state: OnboardingViewState) {
        stateHandler.setUiState(state)
    }
}
