/*
 * Navigates the fragment to FeedbacksListDestination; EnsureWalletsLoadedHandler uses it as the
 * zero feedback card's click action.
 */
package app.home.profile

import app.navigation.destinations.FeedbacksListDestination
import app.view.navigateWithAction
import com.calvavo.home.profile.ProfileFragment

class ShowInfoSheetAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithAction(FeedbacksListDestination)
    }
}
