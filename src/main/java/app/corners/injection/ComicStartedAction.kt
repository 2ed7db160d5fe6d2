/*
 * Runs when the comic corner starts: logs the analytics event, increments the fragment's badge
 * count, then navigates to the comic destination.
 */
package app.corners.injection

import app.navigation.destinations.CornersComicDestination
import app.view.navigateWithAction
import com.calvavo.corners.CornersFragment

class ComicStartedAction(private val fragment: CornersFragment) : () -> Unit {
    override fun invoke() {
        fragment.cornerAnalyticsLogger.tracker.logEvent("corners__comic__started")
        fragment.incrementBadgeCount()
        fragment.navigateWithAction(CornersComicDestination, null)
    }
}
