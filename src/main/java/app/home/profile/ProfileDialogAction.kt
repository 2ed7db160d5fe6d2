/*
 * Wraps a ProfileFragment in a no-argument function that, when invoked, navigates that fragment to
 * the feedbacks list destination.
 */
package app.home.profile

import app.navigation.destinations.FeedbacksListDestination
import app.view.navigateWithAction
import com.calvavo.home.profile.ProfileFragment

internal class ProfileDialogAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithAction(FeedbacksListDestination)
    }
}
