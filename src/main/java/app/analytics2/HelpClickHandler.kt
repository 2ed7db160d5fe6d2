/*
 * Click handler for the help item. It ignores its string argument, records the click under the
 * help title, and then opens the FAQ page in the in-app web view, tagged as the Faqs screen.
 */
package app.analytics2

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateWithAction
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

internal class HelpClickHandler(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        SettingsFragment.handleItemClick(fragment, R.string.item_help_title)
        fragment.navigateWithAction(WebViewDestination("https://brightpath.example/faqs", "FAQs", Screen.Faqs))
    }
}
