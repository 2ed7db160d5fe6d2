/*
 * Watches an ongoing request's conversation and clears the request once messages appear or the
 * chat ends. A conversation stream drives everything: each emission checks the live state for an
 * ended conversation, then restarts a message-count watcher tied to that emission. Only one count
 * watcher runs at a time, held in countJob.
 */
package app.chatrequest

import androidx.lifecycle.viewModelScope
import app.chat.state.SessionStatus
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvavo.home.chatrequests.ChatRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartTimerIfNeeded(private val viewModel: ChatRequestViewModel) :
    (ChatRequestViewState) -> Unit {
    override fun invoke(viewState: ChatRequestViewState) {
        // Without a conversation to watch there is nothing to wait for, so the request is cleared
        // at once.
        if (viewState.onGoingChatRequest?.conversationId.isNullOrBlank()) {
            viewModel.clearChatRequest()
            return
        }

        viewModel.viewModelScope.launch {
            // Shared by every emission of this collector so the previous count watcher can be
            // cancelled.
            var countJob: Job? = null
            viewModel.chatRepository.observeConversation(viewState.onGoingChatRequest?.conversationId.toString())
                .collect { conversation ->
                    val state = viewModel.currentState()
                    // Reads the current state, not the one passed in, because the status may have
                    // changed since launch.
                    if (state.onGoingChatRequest?.status == SessionStatus.Accepted &&
                        conversation?.status in listOf(SessionStatus.Ended, SessionStatus.TimedOut)
                    ) {
                        viewModel.clearChatRequest()
                    }
                    // The state here is a snapshot taken per conversation emission. Each emission
                    // launches another message-count collector and cancels the previous one.
                    viewModel.withState { val state = this
                        countJob?.cancel()
                        countJob = viewModel.viewModelScope.launch {
                            val connectionId = conversation?.connectionId.toString()
                            viewModel.chatRepository.observeMessageCount(connectionId)
                                .distinctUntilChanged().catch { exception ->
                                    Timber.d(exception)
                                    FirebaseCrashlytics.getInstance().recordException(exception)
                                }.collect { messageCount ->
                                    if (state.onGoingChatRequest?.status == SessionStatus.Accepted) {
                                        if (messageCount > 0) {
                                            viewModel.clearChatRequest()
                                        } else if (messageCount <= 0) {
                                            if (conversation?.status in listOf(
                                                    SessionStatus.TimedOut,
                                                    SessionStatus.Ended
                                                )
                                            ) {
                                                viewModel.clearChatRequest()
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
        }
    }

}
