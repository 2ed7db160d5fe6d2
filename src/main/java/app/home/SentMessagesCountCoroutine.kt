/*
 * Watches the message count on a conversation's connection. It clears the chat request when the
 * request in the given state is accepted and either a message has been sent or the connection has
 * timed out or ended.
 */
package app.home

import app.chat.state.SessionStatus
import app.chat3.ConversationDetail
import app.flow.retry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.sentMessagesCountCoroutine(
    connection: ConversationDetail?,
    viewState: HomeViewState
) {
    // A null connection or connectionId becomes the string "null" through toString().
    messageRepository.observeMessageCount(connection?.connectionId.toString())
        .retry()
        .catch {
            timber.log.Timber.d(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        .collect {
            // viewState is the snapshot passed in, so this check does not see later state changes.
            if (viewState.onGoingChatRequest != null && viewState.onGoingChatRequest.status == SessionStatus.Accepted) {
                if (it > 0) clearChatRequest()
                else {
                    if (it <= 0 && connection?.status in listOf(
                            SessionStatus.TimedOut,
                            SessionStatus.Ended
                        )
                    )
                        clearChatRequest()
                }
            }
        }
}
