/*
 * Handles the create-user result on the contact screen. Success navigates to the disclaimer
 * screen, and failure shows a snackbar with the message derived from the throwable. Both then
 * reset the request results so the same result is not handled again. Any other state returns
 * without changes.
 */
package app.onboarding

import app.navigation.destinations.OnboardingDisclaimerDestination
import app.view.navigateWithId
import app.view.showSnackbar
import app.view.util.ViewUtils
import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.onboarding.OnboardingContactFragment

class CreateUserResultHandler(val fragment: OnboardingContactFragment) :
    (Async<Any?>) -> Unit {

    override fun invoke(createUserState: Async<Any?>) {

        when (createUserState) {
            is Success -> {
                with(fragment) {
                    navigateWithId(
                        OnboardingDisclaimerDestination(),
                        R.id.onboardingIntroFragment
                    )
                    viewModel.setState(ResetStateReducer)
                }

            }

            is Failure -> {
                with(fragment) {
                    showSnackbar(message = ViewUtils.getErrorMessageFor(createUserState.throwable))
                    viewModel.setState(ResetStateReducer)
                }

            }

            else -> return
        }

    }
}
