/*
 * Drives one chat screen for the conversation whose id is read from saved state. The init block
 * starts coroutines on viewModelScope that collect repository and user flows and fold each
 * emission into fields of one RalteDexViewState through collectWithState. Screen actions such as
 * ending, extending, ordering and banner updates launch helper coroutines that are handed this
 * instance and reach its members through the alias properties. The paid flag passes through a
 * MutableStateFlow: setPaid only records it, and a collector forwards it to the repository.
 * Analytics calls go through logApiEvent and trackConversationAction.
 */
package com.calvavo.raltedex

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat3.BannerType
import app.chat3.ChatMessage
import app.chat3.ConversationDetail
import app.chat3.ChatRequestRepository as IChatRequestRepository
import app.chat3.ChatRepository as IPeerChatRepository
import app.chat3.SystemMessageCategory
import app.chat3.ChatRequestRepository
import com.calvavo.R
import com.calvavo.core.state.BaseStateViewModel
import app.result2.Idle as NoContent
import app.util.wrapFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.payments.PaymentDataSource
import app.raltedex.AnalyticsTracker
import app.raltedex.ChatTimer
import app.raltedex.ChatTimerListener
import app.raltedex.start
import app.raltedex.FetchTypedMessageCoroutine
import app.raltedex.MarkMessageAsReadCoroutine
import app.raltedex.RalteDexConfig
import app.raltedex.RalteDexViewState
import app.raltedex.SendLambda
import app.raltedex.SubscribeToConversationCoroutine
import app.raltedex.SubscribeTopBannerCoroutine
import app.profile.model.DeviceIdSource
import app.chat.state.SessionStatus as ChatRequestStatus
import app.raltedex.conversationId
import app.raltedex.BannerUpdateTimerCoroutine
import app.raltedex.ListenForOrderUpdates
import app.raltedex.createOrderCoroutine
import app.raltedex.endConversation
import app.raltedex.extendChat
import beldaza.BeldaZaRepository
import app.raltedex.isExtendable
import app.chat.state.Resource
import app.chat.state.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.route.ErrorResponse
import app.ui.route.Result as UiState
import app.user2.UserDataSource

/**
 * Dependencies are public vals so the helpers given this instance can call them; the initial state
 * passes its defaults positionally after the two named arguments, so they must stay in
 * RalteDexViewState's parameter order.
 */
@HiltViewModel
class RalteDexViewModel @Inject constructor(
    val chatRepository: IPeerChatRepository,
    private val chatRequestRepository: IChatRequestRepository,
    private val deviceIdSource: DeviceIdSource,
    val paymentDataSource: PaymentDataSource,
    val analyticsTracker: AnalyticsTracker,
    private val ralteDexRemoteConfig: RalteDexConfig,
    val resources: Resources,
    val chatTimer: ChatTimer,
    val beldaZa: BeldaZaRepository,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<RalteDexViewState>(
    initialState = RalteDexViewState(
        ralteDexRemoteConfig = ralteDexRemoteConfig,
        resourceForString = resources,
        UiState.Initialized(), NoContent, UiState.Initialized(), UiState.Initialized(), UiState.Initialized(), UiState.Initialized(), null, UiState.Initialized(),
        null, emptyList(), emptyList(), emptyList(), NoContent, false, null,
        false, false, UiState.Initialized(), UiState.Initialized(), UiState.Initialized(), UiState.Initialized(), UiState.Initialized(),
        null, true, ArrayList(), null, null, null, false, Resource(Status.ERROR, null, null), null, null,
        false, false, false, false, false, 0, true, true, true, true, false, false, null, null, false,
        null, null, null, null, null
    )
) {
    /**
     * A missing "conversationId" key throws during construction, so no instance exists without it;
     * every per-conversation call below uses this value.
     */
    val conversationId: String = savedStateHandle["conversationId"]
        ?: throw IllegalStateException("Conversation ID is mandatory")

    /**
     * Starts at false, so the collector in init calls setPaid(conversationId, false) once at
     * startup; a StateFlow skips equal consecutive values, so setPaid(true) twice reaches the
     * repository only once.
     */
    private val isPaidFlow = MutableStateFlow(false)

    // The names the screen's helpers reach these members by.
    val repository: IPeerChatRepository get() = chatRepository
    val chatId: String get() = conversationId
    val analytics: AnalyticsTracker get() = analyticsTracker
    val userActionTracker: AnalyticsTracker get() = analyticsTracker
    val remoteConfig: RalteDexConfig get() = ralteDexRemoteConfig
    val actionDispatcher: RalteDexViewModel get() = this

    /** The chat's id, as the repository's chat calls name it. */
    val sessionId: String get() = conversationId
    val stage: RalteDexViewModel get() = this
    /**
     * Returns the state at the moment of the call, for helpers that read it from outside the
     * class.
     */
    fun state(): RalteDexViewState = currentState()

    /** [trackConversationAction] */
    fun trackAction(action: String) = trackConversationAction(action)

    /**
     * Runs in viewModelScope, so the end request is cancelled if the view model is cleared before
     * it finishes.
     */
    fun launchEndConversationCoroutine(conversationDetail: ConversationDetail) =
        viewModelScope.launch { endConversation(conversationDetail) }

    /**
     * The helper gets the state the caller passed, not a fresh read, so it works from the snapshot
     * taken when the action fired.
     */
    fun launchExtendChatCoroutine(state: RalteDexViewState) =
        viewModelScope.launch { extendChat(state, this@RalteDexViewModel) }

    fun createOrder(state: RalteDexViewState) =
        viewModelScope.launch { createOrderCoroutine(state, this@RalteDexViewModel) }

    /** Shows [bannerType] as the chat's top banner. */
    fun updateBanner(bannerType: BannerType) = updatePrimaryContentToRalteDexBanner(bannerType)

    /** The chat has ended: shows [bannerType] (ended) as its top banner. */
    fun endChat(bannerType: BannerType) = updatePrimaryContentToRalteDexBanner(bannerType)

    /** [trackConversationAction] */
    fun logAction(action: String) = trackConversationAction(action)

    /** [logApiEvent] of a call that succeeded or failed without an error body. */
    fun logApiResult(success: Boolean, eventName: String) = logApiEvent(success, eventName)

    /** [logApiEvent] of a call that failed with [error]. */
    fun logApiError(success: Boolean, eventName: String, error: ErrorResponse?) = logApiEvent(success, eventName, error)

    /** Where the signed-in user and the peer's profile come from. */
    val userRepository: DeviceIdSource get() = deviceIdSource

    /** Follows the extension payment's order until it is settled. */
    fun launchListenForOrderUpdatesCoroutine(orderId: String) =
        viewModelScope.launch { ListenForOrderUpdates(this@RalteDexViewModel, orderId)() }

    /**
     * Each call launches a new timer coroutine; two calls leave two timers running at once.
     */
    fun launchBannerUpdateTimer() = viewModelScope.launch { BannerUpdateTimerCoroutine(this@RalteDexViewModel)() }

    /** Logs an API call's outcome as [eventName], with the error when it failed. */
    fun logApiEvent(success: Boolean, eventName: String, error: ErrorResponse? = null) =
        analyticsTracker.trackEvent(success, error, eventName)

    /** Sends a chat message (text) in this chat. */
    suspend fun sendMessage(sessionId: String, connectionId: String?, message: String) =
        chatRepository.createChatSession(sessionId, connectionId, message)

    /** [collectWithState] in the form the collectors below call it. */
    @JvmName("collectEachWithState")
    private suspend fun <T> Flow<T>.collectWithState(reducer: RalteDexViewState.(T) -> RalteDexViewState) =
        collectWithState(this, reducer)

    /** The messages of this screen's conversation. */
    private fun IPeerChatRepository.observeMessages(conversationId: String) = observeConversationList(conversationId)

    /**
     * Each launch below is an independent coroutine; the code here gives no order between their
     * first emissions, so no collector should rely on another's field being set first.
     */
    init {
        viewModelScope.launch { FetchTypedMessageCoroutine(this@RalteDexViewModel) }
        viewModelScope.launch { SubscribeToConversationCoroutine(this@RalteDexViewModel)() }
        // Dispatched with silent = true at creation, unlike the default false used by later
        // callers.
        sendLambda(silent = true)
        // The helper is itself the coroutine block, so it is passed as block rather than invoked
        // inside a lambda.
        viewModelScope.launch(block = SubscribeTopBannerCoroutine(this@RalteDexViewModel))
        viewModelScope.launch {
            wrapFlow(chatRepository.observeMessages(conversationId)).collectWithState { messages ->
                copy(messages = messages)
            }
        }

        viewModelScope.launch {
            // The user is taken once, from the first emission, and that same value is used for
            // every later batch of system messages.
            val currentUser = (deviceIdSource as UserDataSource).getUserFlow().first()
            // Read once; its connectionId is the id the system messages below are matched against.
            val currentConversation = chatRepository.getConversation(conversationId)
            wrapFlow(chatRepository.observeChatRequests(conversationId)).collectWithState { systemMessages ->
                val connectionMessage = systemMessages.firstOrNull {
                    it.conversationId == currentConversation?.connectionId &&
                            isMessageFromSender(it, currentUser?.userId!!) &&
                            it.category == SystemMessageCategory.CHAT_DELETED
                }

                val extendConnectionMessage = systemMessages.firstOrNull {
                    it.conversationId == currentConversation?.connectionId &&
                            isMessageFromSender(it, currentUser?.userId!!) &&
                            it.category == SystemMessageCategory.CHAT_EXTENDED
                }
                // This runs on every emission that still contains a matching CHAT_EXTENDED
                // message, so the timer is started again for each such batch, not only for the
                // first.
                if (extendConnectionMessage != null) {
                    chatTimer.start(ChatTimerListener(this@RalteDexViewModel))
                }
                val isChatDeleted = connectionMessage != null
                // A deleted chat resets ralteDexOnboardingNudgesShown to false. Otherwise the
                // current value is kept.
                copy(
                    systemMessages = systemMessages,
                    deleteSystemMessageReceived = isChatDeleted,
                    user = currentUser,
                    ralteDexOnboardingNudgesShown = if (isChatDeleted) false else ralteDexOnboardingNudgesShown,
                )
            }
        }

        viewModelScope.launch { chatRepository.observeFavoriteMessages().collectWithState { favorites -> copy(favoriteMessages = favorites) } }
        // The typing flag comes from the repository as is; no conversation id is checked here.
        viewModelScope.launch { chatRepository.observeTypingState().collectWithState { typingState -> copy(isAdvisorTyping = typingState) } }

        viewModelScope.launch {
            isPaidFlow.collect { isPaid ->
                chatRepository.setPaid(conversationId, isPaid)
            }
        }

        viewModelScope.launch {
            // closeChat finishes before mark-as-read is launched, because the two steps run in
            // order inside one coroutine.
            chatRepository.closeChat(conversationId)
            viewModelScope.launch(block = MarkMessageAsReadCoroutine(this@RalteDexViewModel))
        }
        viewModelScope.launch {
            // Checked once at startup: with any unread messages the chat request is never observed
            // and chatRequestLabel keeps its initial value.
            if (chatRepository.getUnreadCount(conversationId) == 0) {
                wrapFlow((chatRequestRepository as ChatRequestRepository).ongoingChatRequest()).collectWithState { chatRequest ->
                    if (chatRequest != null && chatRequest.conversationId == this@RalteDexViewModel.conversationId) {
                        // For example, a request for this conversation whose key matches Accepted
                        // sets the label to R.string.chat; a null request, one for another
                        // conversation, or any other status clears it to null.
                        val key = chatRequest.status.key
                        // Unknown status keys are treated as cancelled
                        val status = ChatRequestStatus.values().firstOrNull { it.key == key } ?: ChatRequestStatus.Cancelled
                        if (status == ChatRequestStatus.Accepted) {
                            return@collectWithState copy(
                                chatRequestLabel = this@RalteDexViewModel.resources.getString(R.string.chat)
                            )
                        }
                    }
                    copy(chatRequestLabel = null)
                }
            }
        }

        viewModelScope.launch {
            // Keeps state.user in line with every later user emission.
            wrapFlow((deviceIdSource as UserDataSource).getUserFlow()).collectWithState { user -> copy(user = user) }
        }

        viewModelScope.launch {
            wrapFlow(chatRepository.observeChatSession(conversationId)).collectWithState { session ->
                copy(currentOngoingSession = session)
            }
        }
    }

    /**
     * Reads the state inside withState; with no conversation both ids are sent as empty strings,
     * and "is_adviser" carries isPeerExtensionActive.
     */
    fun trackConversationAction(action: String) {
        withState {
            val conversation = this.conversation
            val properties = hashMapOf<String, Any>(
                "conversation_id" to (conversation?.conversationId.orEmpty()),
                "session_id" to (conversation?.connectionId.orEmpty()),
                "is_adviser" to isPeerExtensionActive,
                "raltedex_conversation_action_type" to action
            )

            analyticsTracker.analyticsRepository.logEvent("raltedex_conversation_user_action", properties)
        }
    }

    /**
     * Fire-and-forget: the send's outcome is not written to the state.
     */
    fun sendSystemMessage(message: ConversationDetail, category: SystemMessageCategory) {
        viewModelScope.launch {
            chatRepository.sendMessage(message, category)
        }
    }

    fun setPaid(isPaid: Boolean) {
        // Only records the value; the collector in init makes the repository call.
        isPaidFlow.value = isPaid
    }

    /**
     * Reads the conversation from the repository instead of the state, so it works before the
     * state's conversation is filled; bannerText defaults to null and shouldRefund to false.
     */
    fun updatePrimaryContentToRalteDexBanner(bannerType: BannerType, bannerText: String? = null, shouldRefund: Boolean? = false) {
        viewModelScope.launch {
            val conversation = chatRepository.getConversation(conversationId)
            // Kept under the conversation's connection id, the key the top banner is read by; with
            // none the banner update is dropped without any state change.
            conversation?.connectionId?.let {
                chatRepository.updateChatSession(conversationId, it, bannerType, bannerText, shouldRefund)
            }
        }
    }

    fun fetchChatExtensionDetailsForBottomSheet() {
        val conversation = currentState().conversation
        // Does nothing unless the state already holds a conversation that is extendable; each
        // qualifying call launches another collector.
        if (conversation != null && conversation.isExtendable) {
            viewModelScope.launch {
                chatRepository.observeChatRequest(conversationId).collectWithState { details ->
                    if (details.isSuccess()) {
                        analyticsTracker.trackExtendInfo(true, details.data)
                    } else if (details.isError()) {
                        analyticsTracker.trackExtendInfo(false, errorMessage = details.message)
                    }
                    val info = details.data
                    // With no data the options become an empty list and no option is selected.
                    val options = info?.subscriptions ?: emptyList()
                    // The check bestValue == true skips options whose flag is null as well as
                    // false.
                    val selectedOption = info?.subscriptions?.firstOrNull { it.bestValue == true }
                    // A null hasUpComingSession is stored as false; the whole response is kept in
                    // extendChatInfoRes.
                    copy(
                        subscriptionItems = options,
                        selectedSubscription = selectedOption,
                        userPremMinsWallet = details.data?.premMinsWallet,
                        currentOngoingSession = details.data?.ongoingSession,
                        hasUpComingSession = details.data?.hasUpComingSession ?: false,
                        extendChatInfoRes = details,
                    )
                }
            }
        }
    }

    /** Fetches the extension plans and wallet again, before the guidelines sheet shows them. */
    fun refreshState() = fetchChatExtensionDetailsForBottomSheet()

    /**
     * A plain id comparison; a message with no senderId never matches.
     */
    fun isMessageFromSender(msg : ChatMessage, userId : String) =
        msg.senderId == userId

    /**
     * silent is nullable and passed to SendLambda as given; callers that omit it send false.
     */
    fun sendLambda(silent: Boolean? = false) {
        dispatch(SendLambda(this, silent))
    }

    /**
     * Lets helpers that hold only a view model reference log a result; error defaults to null for
     * successful calls.
     */
    companion object {
        /** [logApiEvent], in the form the result collectors call it. */
        fun trackApiResult(viewModel: RalteDexViewModel, success: Boolean, eventName: String, error: ErrorResponse? = null) =
            viewModel.logApiEvent(success, eventName, error)
    }
}
