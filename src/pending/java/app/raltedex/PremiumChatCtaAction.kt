package app.raltedex

import app.navigation.destinations.PaymentsDestination
import app.view.navigateWithAction
import com.calvavo.raltedex.RalteDexFragment

class PremiumChatCtaAction(private val fragment: RalteDexFragment) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException if the current state is not a RalteDexState.
        val it = fragment.getViewModel().currentState() as RalteDexState
        fragment.getAnalyticsLogger().logCtaClick(
            true,
            fragment.getRemoteConfig().config.getString("peer_chat__payment_modal_cta"),
            fragment.screen.screenName,
            "app.home.subscriptions",
            false,
            fragment.getAnalyticsLogger().conversationProperties(it.conversation)
        )
        // The click is logged before navigating to the premium-minutes payment destination.
        navigateWithAction(fragment, PaymentsDestination("PREMIUM_CHAT_MINUTES"))
    }
}
