/*
 * Click handler for the feedback item. It ignores its string argument, records the click through
 * the fragment's item-click helper, and then navigates to the feedback destination.
 */
package app.analytics2

import app.navigation.destinations.FeedbackDestination
import app.view.navigateWithAction
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

internal class FeedbackClickHandler(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        SettingsFragment.handleItemClick(fragment, R.string.item_give_feedback_title)
        fragment.navigateWithAction(FeedbackDestination)
    }
}
