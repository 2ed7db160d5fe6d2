/*
 * Opens the terms of service in the in-app web view, after logging the hyperlink click with the
 * same URL and the localized title.
 */
package app.onboarding

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateWithAction
import com.calvavo.R
import com.calvavo.onboarding.OnboardingContactFragment

class TermsClickHandler(val fragment: OnboardingContactFragment) : () -> Unit {

    override fun invoke() {
        // The title is read once, so the analytics event and the web view use the same string.
        val title =fragment.getString(R.string.terms_of_service)
        with(fragment) {
            viewModel.logHyperlinkClicked(
                "https://company.example/tnc",
                title,
                "app.tnc"
            )
            navigateWithAction(
                WebViewDestination(
                    url = "https://company.example/tnc",
                    title = title,
                    screenInfo = Screen.Tnc
                )
            )
        }

    }
}
