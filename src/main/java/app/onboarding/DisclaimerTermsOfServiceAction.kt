/*
 * Opens the terms of service from the disclaimer screen. It logs the link click before navigating
 * to the in-app web view with the terms title and the Tnc screen tag. It mirrors
 * DisclaimerPrivacyPolicyAction apart from the address, title and screen.
 */
package app.onboarding

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateToDestination
import com.calvavo.R
import com.calvavo.onboarding.OnboardingDisclaimerFragment

class DisclaimerTermsOfServiceAction(val fragment: OnboardingDisclaimerFragment) : Function0<Unit> {
    override fun invoke() {
        val url = "https://company.example/tnc"
        fragment.viewModel.logHyperlinkClicked(url = url,
            name = fragment.getString(R.string.terms_of_service),
            source = "app.tnc")
        fragment.navigateToDestination(destination = WebViewDestination(url = url,
            title = fragment.getString(R.string.terms_of_service),
            screenInfo = Screen.Tnc))
    }
}
