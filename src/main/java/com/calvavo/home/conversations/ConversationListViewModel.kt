/*
 * Holds the conversation list screen state and fills it from the user, conversation and chat
 * request repositories. At creation it collects the user flow into userId and shouldShowAdvisorTab
 * and starts collecting the ongoing chat request. getConversationDetailsList splits the current
 * user's conversations into a user list and an advisor list. Chat requests are either collected
 * from the ongoing request flow or polled, depending on a remote config flag. The polling job is
 * stored in state so cancelPolling can stop it, and each loader cancels its own previous job
 * before launching a new one.
 */
package com.calvavo.home.conversations

import androidx.lifecycle.viewModelScope
import app.chat3.ChatRepository
import app.chat3.ChatRequestRepository
import app.chat3.ConversationDetail
import chat.UserSession
import com.calvavo.core.state.BaseStateViewModel
import app.chat.state.Resource as DataState
import app.conversations.ConversationListViewState as ConversationListState
import dagger.hilt.android.lifecycle.HiltViewModel
import flows.asUiFlow
import app.home.AnalyticsEvents
import app.home.HomeRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.profile.model.AuthRepository as HomeRepository
import app.ui.route.Result

@HiltViewModel
class ConversationListViewModel @Inject constructor(
    val homeRepository: HomeRepository,
    val conversationRepository: ChatRepository,
    val chatRequestsRepository: ChatRequestRepository,
    val homeRemoteConfig: HomeRemoteConfig,
    val analyticsLogger: AnalyticsEvents,
    val userSession: UserSession
) : BaseStateViewModel<ConversationListState>(
    ConversationListState(
        homeRemoteConfig,
        null,
        null,
        DataState(4, null, null),
        Result.Loading(),
        Result.Loading(),
        Result.Loading(),
        Result.Loading(),
        DataState(4, null, null),
        Result.Loading(),
        false,
        null
    )
) {

    /**
     * Both lists start as Result.Loading until the first collection delivers data.
     */
    init {
        viewModelScope.launch {
            // A null user sets both userId and shouldShowAdvisorTab to null.
            homeRepository.getUserFlow().asUiFlow().collectWithState { user ->
                copy(
                    userId = user?.userId,
                    shouldShowAdvisorTab = user?.isAdvisor
                )
            }
        }
        getChatRequests()
    }

    fun cancelPolling() {
        // The job is read from the current state inside the reducer, cancelled, then cleared, so
        // calling this again is harmless.
        setState {
            pollingJob?.cancel()
            copy(pollingJob = null)
        }
    }

    /** The one collector of the conversations; each screen start replaces it. */
    private var conversationsJob: Job? = null

    fun getConversationDetailsList() {
        conversationsJob?.cancel()
        conversationsJob = viewModelScope.launch {
            // Any result other than Success leaves currentUser and userId null.
            val currentUser = (homeRepository.getUser() as? app.network.Result.Success)?.data
            val userId = currentUser?.userId
            conversationRepository.observeConversations(userId.orEmpty()).asUiFlow()
                .collectWithState { response ->
                    if (response is Result.Success) {
                        // Splitting happens only on Success; first is the received list and second
                        // the sent list.
                        val partitioned = partitionRequestsBySender(
                            this@ConversationListViewModel,
                            currentUser?.userId,
                            response
                        )
                        copy(
                            userConversationDetailsList = partitioned.first.withoutNulls(),
                            advisorConversationDetailsList = partitioned.second.withoutNulls()
                        )
                    } else {
                        // Loading or error results go to both lists, so both tabs show the same
                        // status.
                        copy(userConversationDetailsList = response, advisorConversationDetailsList = response)
                    }
                }
        }
    }

    /** Collects the flow into the screen's state. */
    @JvmName("collectEachWithState")
    suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collectWithState(
        reducer: ConversationListState.(T) -> ConversationListState
    ) = collectWithState(this, reducer)

    companion object {
        // Splits the conversations by whether the current user is the advisor in them.
        fun partitionRequestsBySender(
            viewModel: ConversationListViewModel,
            currentUserId: String?,
            response: Result.Success<List<ConversationDetail?>?>
        ): Pair<Result<List<ConversationDetail?>?>, Result<List<ConversationDetail?>?>> {
            // Keeps non-null details whose advisorId differs from currentUserId, ignoring case;
            // for example, advisorId "AB12" with user "ab12" is not kept here but goes to the sent
            // list.
            val receivedRequests = response.data?.filter {
                it != null && !it.chatWithAdvisor.advisorId.equals(
                    currentUserId,
                    ignoreCase = true
                )
            }

            // The complement of the received filter among non-null details; null entries land in
            // neither list, and null data gives Success(null) in both.
            val sentRequests = response.data?.filter {
                it != null && it.chatWithAdvisor.advisorId.equals(
                    currentUserId,
                    ignoreCase = true
                )
            }

            return Pair(Result.Success(receivedRequests), Result.Success(sentRequests))
        }
    }

    private var chatRequestsJob: Job? = null

    /**
     * Cancelling first leaves exactly one collector of the ongoing request.
     */
    fun getChatRequests() {
        chatRequestsJob?.cancel()
        chatRequestsJob = viewModelScope.launch {
            chatRequestsRepository.ongoingChatRequest().collectWithState {
                copy(
                    availableChatRequests = Result.Success(listOfNotNull(it))
                )
            }
        }
    }

    fun refreshChatRequests() {
        // The flag is read on every call, so a changed config takes effect at the next refresh.
        if (homeRemoteConfig.remoteConfig.getBoolean("home__chat_request_api_polling_enabled")) {
            // Cancels any running poll before a new one starts, so two polls never run at once.
            cancelPolling()
            setState {
                copy(
                    pollingJob = viewModelScope.launch {
                        // userId comes from the state at the time of the call, so it is null if
                        // the user flow has not emitted yet.
                        chatRequestsRepository.pollChatRequests(userId).collectWithState {
                            copy(availableChatRequests = it.withoutNulls())
                        }
                    }
                )
            }
        } else {
            getChatRequests()
        }
    }
}
