/*
 * Logs the peace-started event and navigates to CornerMoodOrRalteDexDestination built with "PEACE"
 * and 0. Unlike the comic and sound actions, it leaves the badge count unchanged.
 */
package app.corners.injection

import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.view.navigateWithAction
import com.calvavo.corners.CornersFragment

class PeaceStartedAction(private val fragment: CornersFragment) : () -> Unit {
    override fun invoke() {
        fragment.cornerAnalyticsLogger.tracker.logEvent("corners__peace__started")
        fragment.navigateWithAction(
            CornerMoodOrRalteDexDestination(
                "PEACE", 0
            ), null
        )
    }
}
