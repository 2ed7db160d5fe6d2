/*
 * Arity-one callback that sets each emitted OnboardingViewState as the progress dialog binding's
 * view model.
 */
package app.onboarding

import app.databinding2.ProgressDialogBinding
import kotlin.jvm.internal.Lambda

class OnboardingStateObserver(val binding: ProgressDialogBinding) : Lambda<Unit>(
  1
), Function1<OnboardingViewState, Unit> {

    override fun invoke(state: OnboardingViewState) {
        binding.setViewModel(state)
    }
}
