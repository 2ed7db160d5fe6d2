/*
 * Reduces each result of the verify-and-create-user flow into the view state and reports it to
 * analytics.
 */
package app.onboarding

import app.ui.route.Result
import app.profile.model.User2
import com.calvavo.onboarding.OnboardingViewModel

// Handles the result of verifying the OTP and creating the user
class VerifyOtpCreateUserCollector(
    private val viewModel: OnboardingViewModel,
    private val state: OnboardingViewState
) : (OnboardingViewState, Result<User2>) -> OnboardingViewState {
    /**
     * Success sends the cohort benefit event and tracks the created user with the returned data as
     * uuid. Failure tracks the GraphQL error message and title, both null when no GraphQL error
     * body exists, plus the response code. isPhoneEnabled comes from the state captured at launch,
     * not from prev.
     */
    override fun invoke(prev: OnboardingViewState, asyncResult: Result<User2>): OnboardingViewState {
        when (asyncResult) {
            is Result.Success -> {
                viewModel.sendCohortBenefitUnlockedEvent(true)
                viewModel.analytics.trackUserCreated(success = true,
                    uuid = asyncResult.data,
                    error = null,
                    isPhoneEnabled = state.isPhoneNumberLoginEnabled)
            }
            is Result.Failure -> {
                val errorResponse = asyncResult.errorResponse
                val gqlErrorResponse = errorResponse.graphQlErrorResponse
                viewModel.analytics.trackUserCreated(success = false,
                    uuid = null,
                    error = gqlErrorResponse?.errorMsg,
                    errorTitle = gqlErrorResponse?.errorTitle,
                    errorCode = errorResponse.responseCode,
                    isPhoneEnabled = state.isPhoneNumberLoginEnabled)
            }
            else -> {}
        }
        // Every result, including any that is neither Success nor Failure, is stored in
        // verifyOTPAndCreateUser.
        return prev.copy(verifyOTPAndCreateUser = asyncResult)
    }
}
