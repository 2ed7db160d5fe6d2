/*
 * Handles a widget tap: logs it, then sends known banner ids to home view model actions and any
 * other id to its target URL.
 */
package dashboard

import app.navigation.Screen
import com.calvavo.home.dashboard.DashboardFragment

internal class WidgetClickHandler(
    private val fragment: DashboardFragment
) : Function2<String?, String?, Unit> {

    override fun invoke(widgetId: String?, target: String?) {
        // Logged first, so taps with no follow-up are still counted; a null id is logged as an
        // empty string.
        fragment.getHomeAnalyticsLogger()
            .analyticsRepository
            .logEvent("home__widget_item_clicked", mapOf("widget_id" to widgetId.orEmpty()))
        when (widgetId) {
            "banner_card_peer_chat" -> {
                fragment.getHomeViewModel().toggleChatRequest()
            }
            "banner_card_chat_requests" -> {
                fragment.getHomeViewModel().navigateTo(Screen.RalteDex)
            }
            "banner_card_attach_phone_number" -> {
                fragment.getHomeViewModel().navigateTo(Screen.OnboardingContact)
            }
            "banner_card_inspire" -> {
                fragment.getHomeViewModel().navigateTo(Screen.InspireHome)
            }
            else -> {
                // A null target ends the call without navigating.
                fragment.navigateToUrl(target ?: return)
            }
        }
    }
}
