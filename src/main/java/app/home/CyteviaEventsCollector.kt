/*
 * Collects every event from the home fragment's Cytevia event handler and turns each one into a
 * home action: a view-model state change, a child-fragment swap or navigation to a destination.
 * invoke hands the flow to CyteviaEventAction, whose emit runs once per event in order, so a later
 * event waits until the earlier one has been handled. For the three events that act inside home
 * itself, emit first pops back to the dashboard destination and waits for the fragment to resume
 * before it acts.
 */
package app.home

import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.withResumed
import com.calvavo.R
import com.calvavo.corners.CornersFragment
import com.calvavo.home.HomeFragment
import com.calvavo.snugglesbot.CyteviaEvent
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.navigation.destinations.NavAnimations
import app.navigation.destinations.NotificationsDestination
import app.navigation.destinations.ProfileDestination
import app.navigation.destinations.SettingsDestination
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import app.navigation.Screen
import app.navigation.destinations.InspirePostDestination
import app.view.navigateWithAction

class CyteviaEventsCollector(private val fragment: HomeFragment) {
    /**
     * Every Cytevia event is collected unfiltered, and the when has a branch for each case.
     */
    suspend operator fun invoke() =
        fragment.cyteviaEventHandler.events.collect(CyteviaEventAction(fragment))

    /**
     * Holds only the fragment, so one instance serves the whole collection and keeps no state
     * between events.
     */
    class CyteviaEventAction(private val fragment: HomeFragment) : FlowCollector<CyteviaEvent> {
        override suspend fun emit(value: CyteviaEvent) {
            // These open in home itself: home comes back from under the bot's screen first.
            if (value in listOf(CyteviaEvent.ActionFindPeer, CyteviaEvent.ActionInspire, CyteviaEvent.ActionMCorners) && !fragment.isResumed) {
                // With inclusive false, navigation_dashboard stays on the back stack and only the
                // destinations above it are removed.
                fragment.findNavController().popBackStack(R.id.navigation_dashboard, false)
                // The empty block means this call only suspends until the fragment's lifecycle
                // reaches RESUMED, so the branches below run against a resumed fragment and its
                // child fragment manager.
                fragment.withResumed { }
            }
            when (value) {
                // The reducer built from the event's session metadata shows the chat request and
                // marks the deep link processed.
                CyteviaEvent.ActionFindPeer -> fragment.viewModel.setState(
                    CyteviaSessionStateReducer(
                        value.cyteviaSessionMetaData
                    )
                )
                CyteviaEvent.ActionInspire -> fragment.viewModel.navigateTo(Screen.InspireHome)
                CyteviaEvent.ActionMCorners -> {
                    // A CornersFragment is committed only when the home container does not already
                    // hold one, so a repeated event does not replace it or replay the fade.
                    val currentFragment =
                        fragment.childFragmentManager.findFragmentById(R.id.home_container)
                    if (currentFragment !is CornersFragment) {
                        fragment.childFragmentManagerLazy.value.commit {
                            setReorderingAllowed(true)
                            setCustomAnimations(
                                R.anim.screen_fade_enter,
                                R.anim.screen_fade_exit
                            )
                            // replace removes whatever fragment the container holds before adding
                            // the new CornersFragment.
                            replace(R.id.home_container, CornersFragment())
                        }
                    }
                }
                // These branches navigate with the shared fade animation, and they never pop back
                // to home first.
                CyteviaEvent.ActionNotifications -> {
                    fragment.navigateWithAction(
                        NotificationsDestination,
                        NavAnimations.screenFadeAnim
                    )
                }
                CyteviaEvent.ActionPeaceCorner -> {
                    // Joins an uppercased "P" and a lowercased "EACE" under the device locale,
                    // which gives "Peace".
                    val defaultMoodId =
                        "${"P".uppercase(Locale.getDefault())}${"EACE".lowercase(Locale.getDefault())}"
                    fragment.navigateWithAction(
                        CornerMoodOrRalteDexDestination(defaultMoodId, 0),
                        NavAnimations.screenFadeAnim
                    )
                }
                CyteviaEvent.ActionProfile -> {
                    fragment.navigateWithAction(
                        ProfileDestination,
                        NavAnimations.screenFadeAnim
                    )
                }
                CyteviaEvent.ActionSettings -> {
                    fragment.navigateWithAction(
                        SettingsDestination,
                        NavAnimations.screenFadeAnim
                    )
                }
                CyteviaEvent.ActionInspireCreatePost -> fragment.navigateWithAction(InspirePostDestination, NavAnimations.screenFadeAnim)
            }
        }
    }
}
