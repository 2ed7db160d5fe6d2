/*
 * Reacts to each splash state: once the navigation outcome holds a route, it logs an analytics
 * event naming the destination screen, then navigates away from the splash fragment to a
 * destination chosen by the route type.
 */
package splash

import com.calvavo.R
import com.calvavo.splash.SplashFragment
import app.navigation.destinations.HomeOrOnboardingIntroDestination
import kotlin.jvm.internal.Lambda
import navigation.navigateWithId
import outcome.Loading
import app.chat.state.Route

class SplashStateObserver(val fragment: SplashFragment) : Lambda<Unit>(
  1
), Function1<SplashViewState, Unit> {

    override fun invoke(state: SplashViewState) {

        val isLoading = state.stageToNavigate is Loading
        val route = state.stageToNavigate.value
        // An outcome with no value, such as the Idle default, leads to no logging and no
        // navigation.
        if (route != null) {
            val viewModel = fragment.viewModel
            val stageToNavigate = state.stageToNavigate
            val stage = stageToNavigate.value
            if (stage != null) {
                // Report which screen the splash screen hands over to
                val analytics = viewModel.appAnalyticsLogger.analyticsRepository
                val destinationScreen = stage.screenName
                // Event parameters are a fixed source and the route's screen name as destination.
                val map = HashMap<String, Any>()
                map["source_screen"] = "app.splash"
                map["destination_screen"] = destinationScreen
                analytics.logEvent("app_navigation_after_splash", map)
            }
            // NoneRoute passes 1 and HomeRoute passes 0 to the destination; any other route is
            // logged but does not navigate.
            if (route is Route.NoneRoute) {
                navigateWithId(
                    fragment,
                    HomeOrOnboardingIntroDestination(1),
                    fragmentViewId = R.id.splashFragment
                )
            } else if (route is Route.HomeRoute) {
                navigateWithId(
                    fragment,
                    HomeOrOnboardingIntroDestination(0),
                    fragmentViewId = R.id.splashFragment
                )
            }
        }

    }

}
