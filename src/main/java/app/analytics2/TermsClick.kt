/*
 * Follows the same steps as the privacy-policy click, but for terms and conditions. It reports the
 * click, then opens a web view on the terms page, titled by R.string.term_condition and tagged
 * Screen.Tnc.
 */
package app.analytics2

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateTo
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

class TermsClick(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleItemClick(R.string.term_condition)
        val title = fragment.getString(R.string.term_condition)
        fragment.navigateTo(
            WebViewDestination(
                "https://app.example/tnc",
                title,
                screenInfo = Screen.Tnc
            )
        )
    }
}
