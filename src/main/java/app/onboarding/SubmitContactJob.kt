package app.onboarding

import com.calvavo.onboarding.OnboardingViewModel

/**
 * Continue without phone login, once the 18+ box is checked: the account is created (or logged in)
 * by the device id and the state gets the outcome.
 */
suspend fun submitContactJob(viewModel: OnboardingViewModel, state: OnboardingViewState) =
    viewModel.skipPhoneLoginCoroutine(state)
