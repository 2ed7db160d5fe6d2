/*
 * Opens the privacy policy from the disclaimer screen. It logs the link click with the localized
 * name and source tag, then navigates to the in-app web view under the same title. It matches
 * ContactPrivacyPolicyAction except for the fragment type.
 */
package app.onboarding

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateToDestination
import com.calvavo.R
import com.calvavo.onboarding.OnboardingDisclaimerFragment

class DisclaimerPrivacyPolicyAction(val fragment: OnboardingDisclaimerFragment) : Function0<Unit> {
    override fun invoke() {
        val url = "https://company.example/privacypolicy"
        fragment.viewModel.logHyperlinkClicked(url = url,
            name = fragment.getString(R.string.privacy_policy),
            source = "app.tnc")
        fragment.navigateToDestination(destination = WebViewDestination(url = url,
            title = fragment.getString(R.string.privacy_policy),
            screenInfo = Screen.PrivacyPolicy))
    }
}
