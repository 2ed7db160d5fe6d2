/*
 * Chooses the account request once the OTP is entered. Edit mode dispatches UpdatePhoneOtpAction,
 * and otherwise OtpCreateUserAction. Each gets the view model, the constructor's phoneNumber, and
 * the state's phone number and OTP.
 */
package app.onboarding

import com.calvavo.onboarding.OnboardingViewModel

class CreateUserDispatcher(private val viewModel: OnboardingViewModel,val phoneNumber:String) : (OnboardingViewState) -> Unit {


    override fun invoke(state: OnboardingViewState) {
        // A missing phone number or OTP in the state is sent as an empty string, never as null.
        val name = state.phoneNumber ?: ""
        val otp = state.oneTimePassword ?: ""
        if (state.isInEditMode)
            viewModel.dispatch(
                UpdatePhoneOtpAction(
                    viewModel,
                    phoneNumber,
                    name,
                    otp,
                )
            )
        else
            viewModel.dispatch(
                OtpCreateUserAction(
                    viewModel,
                    phoneNumber,
                    name,
                    otp,
                )
            )
    }

}
