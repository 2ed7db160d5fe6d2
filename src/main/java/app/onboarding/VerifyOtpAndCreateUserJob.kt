/*
 * Verifies the code and creates the user, folding each result into the view state through
 * VerifyOtpCreateUserCollector.
 */
package app.onboarding

import android.provider.Settings
import app.user2.UserDataSource
import app.user2.VerifyOtpAndCreateUser
import com.calvavo.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.flow

suspend fun verifyOtpAndCreateUserJob(
    viewModel: OnboardingViewModel,
    phoneNumber: String,
    otp: String,
    state: OnboardingViewState,
) {
    // Casts the view model's repository; if it is not a UserDataSource, this throws
    // ClassCastException before any request is made.
    val repository = viewModel.repository as UserDataSource
    // The device's ANDROID_ID from secure settings is sent as the verification id.
    val androidId =
        Settings.Secure.getString(viewModel.appIdentifierProvider.context.contentResolver,
            Settings.Secure.ANDROID_ID)
    // collect the create-user flow into the view state
    viewModel.collectWithState(flow(VerifyOtpAndCreateUser(phoneNumber = phoneNumber,
        otpCode = otp,
        verificationId = androidId,
        userDataSource = repository)), VerifyOtpCreateUserCollector(viewModel, state))
}
