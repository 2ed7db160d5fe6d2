/*
 * Handles the premium chat CTA: logs a CTA event labelled from remote config, tagged with the
 * screen route and the current conversation's analytics properties, then navigates to payments for
 * PREMIUM_CHAT_MINUTES. The conversation is read from the state at click time.
 */
package app.raltedex

import app.navigation.destinations.PaymentsDestination
import app.view.navigateWithAction
import com.calvavo.raltedex.RalteDexFragment

class PremiumChatCtaAction(private val fragment: RalteDexFragment) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException if the current state is not a RalteDexState.
        val it = fragment.viewModel.currentState() as RalteDexState
        fragment.analyticsLogger.trackCtaEvent(
            true,
            fragment.remoteConfig.config.getString("peer_chat__payment_modal_cta"),
            fragment.screen.route,
            "app.home.subscriptions",
            false,
            fragment.analyticsLogger.conversationProperties(it.conversation)
        )
        fragment.navigateWithAction(PaymentsDestination("PREMIUM_CHAT_MINUTES"))
    }
}
