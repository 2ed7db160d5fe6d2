/*
 * Opens the privacy policy from the contact screen. It first logs the link click through the
 * fragment's view model, then navigates to an in-app web view with the same address and the
 * localized title.
 */
package app.onboarding

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateToDestination
import com.calvavo.R
import com.calvavo.onboarding.OnboardingContactFragment

class ContactPrivacyPolicyAction(val fragment: OnboardingContactFragment) : Function0<Unit> {
    override fun invoke() {
        val url = "https://company.example/privacypolicy"
        fragment.viewModel.logHyperlinkClicked(
            url = url,
            name = fragment.getString(R.string.privacy_policy),
            source = "app.tnc")
        fragment.navigateToDestination(WebViewDestination(url = url,
            title = fragment.getString(R.string.privacy_policy),
            screenInfo = Screen.PrivacyPolicy))
    }
}
