/*
 * Reports the privacy-policy click, then opens a web view on the policy page, titled with the same
 * string resource and tagged Screen.PrivacyPolicy.
 */
package app.analytics2

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateTo
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

class PrivacyPolicyClick(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleItemClick(R.string.privacy_policy)
        // getString needs the fragment to be attached to a context.
        val title = fragment.getString(R.string.privacy_policy)
        fragment.navigateTo(
            route =
                WebViewDestination(url = "https://app.example/privacypolicy", title = title, screenInfo = Screen.PrivacyPolicy),
        )
    }
}
