/*
 * Reacts to each change in the create-user request on the disclaimer screen by navigating on
 * success or showing the error on failure.
 */
package app.onboarding

import app.view.navigateToId
import app.view.showSnackbar
import app.view.util.ViewUtils
import app.navigation.destinations.HomeOrOnboardingIntroDestination
import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.onboarding.OnboardingDisclaimerFragment

class CreateUserStateObserver(val fragment : OnboardingDisclaimerFragment) : Function1<Async<Any?>, Unit> {
    override fun invoke(ans: Async<Any?>) {
        when (ans) {
            is Success -> {
                // Success moves to the home-or-intro destination with the intro fragment as start
                // destination, then clears the loading flag through ClearLoadingReducer.
                fragment.navigateToId(destination = HomeOrOnboardingIntroDestination(0),
                    startDestinationId = R.id.onboardingIntroFragment)
                fragment.viewModel.setState(ClearLoadingReducer)
            }
            is Failure -> {
                // error notification bar
                fragment.showSnackbar(ViewUtils.getErrorMessageFor(ans.throwable))
                // After the snackbar shows the error, the state is reset through
                // ResetStateReducer. Any value that is neither Success nor Failure does nothing.
                fragment.viewModel.setState(ResetStateReducer)
            }
            else -> {}
        }
    }
}
