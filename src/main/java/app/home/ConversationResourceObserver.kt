/*
 * Reacts to the result of loading a conversation. On success it sends two opening messages built
 * from remote config templates, navigates to the conversation screen and resets the chat request
 * state. On failure it hands the error response and activity to ChatErrorHandler. Any other result
 * is ignored.
 */
package app.home

import app.chat3.ConversationDetail
import app.error.ChatErrorHandler
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.ui.route.Result
import app.view.navigateWithAction
import com.calvavo.home.HomeFragment

class ConversationResourceObserver(private val fragment: HomeFragment) :
    (Result<ConversationDetail?>) -> Unit {
    override fun invoke(p1: Result<ConversationDetail?>) {
        when (p1) {
            is Result.Success -> {
                val state = fragment.viewModel.currentState()
                val viewModel = fragment.viewModel
                // Missing data turns each id and the name into an empty string rather than
                // failing.
                val conversationId = p1.data?.id ?: ""
                val connectionId = p1.data?.connectionId ?: ""
                val advisorName = p1.data?.baseUser?.username ?: ""
                // When there is no ongoing request, mood and tag fall back to "stressed" and
                // "self". Both are lowercased for the message text.
                val moodRecording = state.onGoingChatRequest?.moodRecording?.lowercase() ?: "stressed"
                val issueTag = state.onGoingChatRequest?.tag?.lowercase() ?: "self"
                // %1 takes the lowercased advisor name. For example, the template "hi, i am %1"
                // with username Sam becomes "hi, i am sam".
                viewModel.sendTextMessage(
                    conversationId,
                    connectionId,
                    viewModel.homeRemoteConfig.remoteConfigManager
                        .getString("peer_chat__first_message_from_peer")
                        .replace("%1", advisorName.lowercase()),
                    null
                )
                // %1 takes the mood and %2 the issue tag. This call passes 400 as its last
                // argument, while the first call passes null.
                viewModel.sendTextMessage(
                    p1.data?.id ?: "",
                    p1.data?.connectionId ?: "",
                    viewModel.homeRemoteConfig.remoteConfigManager.getString(
                        "peer_chat__second_message_from_peer"
                    ).replace(
                        "%1", moodRecording
                    ).replace("%2", issueTag),
                    400
                )
                fragment.navigateWithAction(
                    CornerMoodOrRalteDexDestination(
                        p1.data?.id ?: "",
                        1
                    )
                )
                // The reset clears the ongoing request and also flips chat request visibility.
                viewModel.setState(ChatRequestStateReset)
            }
            is Result.Failure -> {
                val activity = fragment.requireActivity()
                ChatErrorHandler.ignite(p1.errorResponse, activity)
            }
            else -> {
            }
        }
    }

}
