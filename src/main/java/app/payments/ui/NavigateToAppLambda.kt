/*
 * Adapts a three-argument callback to fragment navigation: each call builds a web view destination
 * from the URL, title and screen and navigates the subscriptions fragment there.
 */
package app.payments.ui

import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.view.navigateWithAction
import com.calvavo.payments.SubscriptionsFragment

class NavigateToAppLambda(private val fragment: SubscriptionsFragment) :
        Function3<String, String, Screen, Unit> {
    override fun invoke(appUrl: String, title: String, appScreen: Screen) {
        fragment.navigateWithAction(WebViewDestination(appUrl, title, appScreen))
    }
}
