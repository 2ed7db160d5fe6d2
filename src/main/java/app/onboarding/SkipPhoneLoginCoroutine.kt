/*
 * Creates or logs in a user without a phone number, keyed by the device's Android ID. executeCall
 * receives the repository call to run and a state update. That update logs the user-created event
 * for a success or a failure, then stores the response in createUserState.
 */
package app.onboarding

import android.provider.Settings
import app.view.util.ViewUtils
import app.result2.Failure
import app.result2.Success
import com.calvavo.onboarding.OnboardingViewModel

/**
 * The login flag for analytics comes from the state passed in here, not from the view state that
 * updateState receives. A response that is neither Success nor Failure is still stored, but no
 * event is logged for it.
 */
suspend fun OnboardingViewModel.skipPhoneLoginCoroutine(state: OnboardingViewState) =
    executeCall(
        fetchResult = {
            // The device's Android ID identifies the user when phone login is skipped
            repository.createOrLogin(
                Settings.Secure.getString(
                    appIdentifierProvider.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        },
        updateState = { viewModel, createUserResponse ->
            if (createUserResponse is Success)
                analytics.trackUserCreated(
                    isSuccess = true,
                    user = createUserResponse.value,
                    phoneNumberLoginEnabled = state.isPhoneNumberLoginEnabled,
                )
            else if (createUserResponse is Failure)
                analytics.trackUserCreated(
                    isSuccess = false,
                    errorMessage = ViewUtils.getErrorMessageFor(createUserResponse.throwable),
                    phoneNumberLoginEnabled = state.isPhoneNumberLoginEnabled,
                )
            viewModel.copy(createUserState = createUserResponse)
        }
    )
