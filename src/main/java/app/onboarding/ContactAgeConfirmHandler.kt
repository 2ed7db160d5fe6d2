/*
 * Gates the contact screen's continue action on the age checkbox in the state passed to invoke.
 * Unchecked shows a toast and reports the same message text to error analytics. Checked logs the
 * primary button click and starts the contact submission.
 */
package app.onboarding

import android.widget.Toast
import app.view.BaseFragment
import com.calvavo.R
import com.calvavo.onboarding.OnboardingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Confirmation handler enforcing the age-18 checkbox
class ContactAgeConfirmHandler(
    val fragment: BaseFragment,
    val viewModel: OnboardingViewModel,
    val phone: String?
) : Function1<OnboardingViewState, Unit> {
    override fun invoke(state: OnboardingViewState) {
        if (!state.eighteenPlusAccepted) {
            val errorMessage = fragment.getString(R.string.app_18_years_unchecked_error)
            MainToast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            viewModel.errorAnalytics.reportAppError(errorMessage = errorMessage,
                isPhoneEnabled = state.isPhoneNumberLoginEnabled)
        } else {
            viewModel.errorAnalytics.trackPrimaryCtaClicked(action = phone,
                source = "app.onboarding.contact",
                destination = "app.onboarding.validation",
                continued = true,
                isPhoneEnabled = state.isPhoneNumberLoginEnabled)
            // Launched in the view model's scope, so submitContactJob keeps running after invoke
            // returns, and it works from the state captured at the click.
            viewModel.viewModelScope.launch {
                submitContactJob(viewModel, state)
            }
        }
    }
}
