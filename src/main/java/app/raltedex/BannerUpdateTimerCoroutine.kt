/*
 * Loads the view model's conversation and goes on only if it exists and is ongoing, then gathers
 * alert minute lists and durations from the conversation and remote config. If the conversation
 * has a session list, it hands these, the ongoing session and the earliest same-connection
 * creation time to BannerStateUpdateLambda through withState. With no session list, nothing is
 * dispatched.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import feature.prefs.ChatRequestInputAdapter

class BannerUpdateTimerCoroutine(private val viewModel: RalteDexViewModel) {

    suspend operator fun invoke() {
        val conversation = viewModel.chatRepository.getConversation(viewModel.conversationId)

        if (conversation == null || !conversation.isOngoing) {
            return
        }

        // A null result from getObject becomes an empty list, and the same holds for the extension
        // list below.
        val alertMinutes = viewModel.remoteConfig.config.getObject(
            "conversation_alert_at_mins_list",
            Array<Int>::class.java
        )?.toList() ?: emptyList()
        val chatExtensionAlertMinutes = viewModel.remoteConfig.config.getObject(
            "chat_extension_alert_at_mins_list",
            Array<Int>::class.java
        )?.toList() ?: emptyList()

        // Integer half of chatDuration, e.g. 45 gives 22; a null duration gives 0 here, while the
        // maximum below falls back to the chat_max_duration_mins config value.
        val halfMaxDurationMins = (conversation.chatDuration ?: 0).div(2)
        val chatMaxDurationMins = conversation.chatDuration
            ?: viewModel.remoteConfig.config.getInt("chat_max_duration_mins")

        conversation.sessions
            ?.let { sessions ->
                val activeSession = ChatRequestInputAdapter.findOngoing(sessions)
                
                // earliest session on the same connection as the ongoing one
                val currentSessions = sessions
                    .filter { session -> session?.connectionId == ChatRequestInputAdapter.findOngoing(sessions)?.connectionId }
                    .minByOrNull { session -> session?.createdAt.toString() }
                // Empty string when no session matched, including an empty session list.
                val secondaryBannerContent = currentSessions?.createdAt ?: ""
                viewModel.events.dispatch(NoOpAction())
                viewModel.withState(
                    BannerStateUpdateLambda(
                        viewModel, activeSession, alertMinutes, chatExtensionAlertMinutes,
                        chatMaxDurationMins.toFloat().toInt(), secondaryBannerContent, halfMaxDurationMins
                    )
                )
            }
    }
}
