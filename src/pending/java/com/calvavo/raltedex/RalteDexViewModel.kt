package com.calvavo.raltedex

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat3.BannerType
import app.chat3.ChatMessage
import app.chat3.ConversationDetail
import chatdata.IChatRequestRepository
import chatdata.IPeerChatRepository
import app.chat3.SystemMessageCategory
import app.chat3.ChatRequestRepository
import com.calvavo.R
import com.calvavo.core.state.BaseStateViewModel
import content.NoContent
import flowutil.wrapFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.PaymentDataSource
import app.raltedex.AnalyticsTracker
import app.raltedex.ChatTimer
import app.raltedex.FetchTypedMessageCoroutine
import app.raltedex.MarkMessageAsReadCoroutine
import app.raltedex.RalteDexConfig
import app.raltedex.RalteDexViewState
import app.raltedex.SendLambda
import app.raltedex.SendPaymentStateLambda
import app.raltedex.SubscribeToConversationCoroutine
import app.raltedex.SubscribeTopBannerCoroutine
import app.profile.model.DeviceIdSource
import resource.ChatRequestStatus
import app.chat.state.Resource
import stateutil.currentState
import ui.UiHelper
import app.ui.route.ErrorResponse
import uistate.UiState
import app.user2.UserDataSource

class RalteDexViewModel(
    private val chatRepository: IPeerChatRepository,
    private val chatRequestRepository: IChatRequestRepository,
    private val deviceIdSource: DeviceIdSource,
    private val paymentDataSource: PaymentDataSource,
    private val analyticsTracker: AnalyticsTracker,
    private val uiHelper: UiHelper,
    private val ralteDexRemoteConfig: RalteDexConfig,
    private val resources: Resources,
    private val chatTimer: ChatTimer,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<RalteDexViewState>(
    initialState = RalteDexViewState(
        ralteDexRemoteConfig = ralteDexRemoteConfig,
        resources = resources,
        UiState.Idle(), NoContent, UiState.Idle(), UiState.Idle(), UiState.Idle(), UiState.Idle(), UiState.Idle(),
        null, emptyList(), emptyList(), emptyList(), NoContent, false, null,
        false, false, UiState.Idle(), UiState.Idle(), UiState.Idle(), UiState.Idle(), UiState.Idle(),
        null, true, ArrayList(), null, null, null, false, Resource(1, null, null), null, null,
        false, false, false, false, false, 0, true, true, true, true, false, false, null, null, false,
        null, null, null, null, null
    )
) {
    /**
     * Construction fails if the saved state has no "conversationId", so every screen opening this
     * model must pass one.
     */
    val conversationId: String = savedStateHandle["conversationId"]
        ?: throw IllegalStateException("Conversation ID is mandatory")

    /**
     * The collector below receives the initial false on start, so the repository is told the chat
     * is unpaid before setPaid is ever called. A StateFlow skips equal values, so setting the same
     * value twice writes only once.
     */
    private val isPaidFlow = MutableStateFlow(false)

    init {
        viewModelScope.launch(block = FetchTypedMessageCoroutine(this, null))
        viewModelScope.launch(block = SubscribeToConversationCoroutine(this, null))
        // This runs during construction with silent = true.
        sendLambda(silent = true)
        viewModelScope.launch(block = SubscribeTopBannerCoroutine(this, null))
        viewModelScope.launch {
            wrapFlow(chatRepository.observeMessages(conversationId)).collectWithState { messages ->
                copy(messages = messages)
            }
        }
        viewModelScope.launch {
            wrapFlow(chatRepository.observeConversations()).collectWithState { conversations ->
                copy(conversations = conversations)
            }
        }

        viewModelScope.launch {
            // The injected deviceIdSource must also be a UserDataSource, otherwise this cast
            // throws.
            val currentUser = (deviceIdSource as UserDataSource).userProvider.getCurrentUser()
            // The conversation is read once, so its connectionId stays fixed for the whole
            // collection below.
            val currentConversation = chatRepository.getConversation(conversationId)
            wrapFlow(chatRepository.observeConversation(conversationId)).collectWithState { systemMessages ->
                val connectionMessage = systemMessages.firstOrNull {
                    it.conversationId() == currentConversation?.connectionId &&
                            isMessageFromSender(it, currentUser?.userId!!) &&
                            it.category() == SystemMessageCategory.CHAT_DELETED
                }

                val extendConnectionMessage = systemMessages.firstOrNull {
                    it.conversationId() == currentConversation?.connectionId &&
                            isMessageFromSender(it, currentUser?.userId!!) &&
                            it.category() == SystemMessageCategory.CHAT_EXTENDED
                }
                // This runs on every emission that contains an extension message, not only the
                // first one.
                if (extendConnectionMessage != null) {
                    chatTimer.start(ChatTimerListener(this@RalteDexViewModel))
                }
                val isChatDeleted = connectionMessage != null
                // A deleted chat resets ralteDexOnboardingNudgesShown to false. Otherwise the
                // current value is kept.
                copy(
                    systemMessages = systemMessages,
                    isChatDeleted = isChatDeleted,
                    userId = currentUser,
                    ralteDexOnboardingNudgesShown = if (isChatDeleted) false else ralteDexOnboardingNudgesShown,
                )
            }
        }

        viewModelScope.launch { chatRepository.observeTypingState().collectWithState { typingState -> copy(typingState = typingState) } }

        viewModelScope.launch {
            isPaidFlow.collect { isPaid ->
                chatRepository.updatePaidStatus(conversationId, isPaid)
            }
        }

        // The read marking is launched only after closeChat returns, so messages are marked read
        // after the chat is closed.
        viewModelScope.launch {
            chatRepository.closeChat(conversationId)
            viewModelScope.launch(block = MarkMessageAsReadCoroutine(this@RalteDexViewModel, null))
        }
        viewModelScope.launch {
            // The unread count is checked once at start. If messages were unread then, the chat
            // request label is never observed for this screen.
            if (chatRepository.getUnreadCount(conversationId) == 0) {
                wrapFlow((chatRequestRepository as ChatRequestRepository).ongoingChatRequest()).collectWithState { chatRequest ->
                    if (chatRequest != null && chatRequest.conversationId == this@RalteDexViewModel.conversationId) {
                        val key = chatRequest.status.key
                        // Unknown status keys are treated as cancelled
                        val status = ChatRequestStatus.values().firstOrNull { it.key == key } ?: ChatRequestStatus.Cancelled
                        if (status == ChatRequestStatus.Accepted) {
                            // An accepted request for this conversation sets the label and returns
                            // early. Any other request, or none, falls through and clears the
                            // label.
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
            wrapFlow((deviceIdSource as UserDataSource).observeUser()).collectWithState { user -> copy(userId = user) }
        }

        viewModelScope.launch {
            wrapFlow(chatRepository.observeChatSession(conversationId)).collectWithState { session ->
                copy(chatSession = session)
            }
        }
    }

    fun trackConversationAction(action: String) {
        updateState {
            val conversation = it.conversation
            // A missing conversation is tracked with empty strings for conversation_id and
            // session_id.
            val properties = hashMapOf<String, Any>(
                "conversation_id" to (conversation?.conversationId.orEmpty()),
                "session_id" to (conversation?.connectionId.orEmpty()),
                "is_adviser" to it.chatWithAdvisor,
                "raltedex_conversation_action_type" to action
            )

            analyticsTracker.analyticsRepository.track("raltedex_conversation_user_action", properties)
        }
    }

    fun sendSystemMessage(message: ConversationDetail, category: SystemMessageCategory) {
        viewModelScope.launch {
            chatRepository.saveMessage(message, category)
        }
    }

    fun setPaid(isPaid: Boolean) {
        isPaidFlow.value = isPaid
    }

    fun updatePrimaryContentToRalteDexBanner(bannerType: BannerType, bannerText: String? = null, shouldRefund: Boolean? = false) {
        viewModelScope.launch {
            val conversation = chatRepository.getConversation(conversationId)
            // With no chatSessionId the banner update is dropped without any state change.
            conversation?.chatSessionId?.let {
                chatRepository.updateChatSession(conversationId, it, bannerType, bannerText, shouldRefund)
            }
        }
    }

    fun fetchChatExtensionDetailsForBottomSheet() {
        val conversation = currentState().conversation
        // Fetching happens only for a known, extendable conversation. Otherwise the call does
        // nothing.
        if (conversation != null && conversation.isExtendable) {
            viewModelScope.launch {
                chatRepository.observeChatRequest(conversationId).collectWithState { details ->
                    if (details.isSuccess()) {
                        analyticsTracker.trackChatExtensionFetched(true, details.data)
                    } else if (details.isError()) {
                        analyticsTracker.trackChatExtensionFetched(false, error = details.error)
                    }
                    val info = details.data
                    // With no data, the options are empty and no option is preselected.
                    val options = info?.options ?: emptyList()
                    // The check isDefault == true skips options whose flag is null as well as
                    // false.
                    val selectedOption = info?.options?.firstOrNull { it.isDefault == true }
                    copy(
                        extensionOptions = options,
                        selectedExtensionOption = selectedOption,
                        extensionHeader = details.data?.header,
                        chatSession = details.data?.session,
                        extensionEnabled = details.data?.isAvailable ?: false,
                        extensionDetails = details,
                    )
                }
            }
        }
    }

    fun isMessageFromSender(msg : ChatMessage, userId : String) =
        msg.senderId == userId

    /**
     * Whether adviserOrChatId is read as an adviser id or a chat id depends on isAdviser.
     */
    fun sendPaymentState(isAdviser: Boolean, adviserOrChatId: String, error: ErrorResponse? = null) {
        updateState(SendPaymentStateLambda(isAdviser, this, adviserOrChatId, error))
    }

    fun sendLambda(silent: Boolean? = false) {
        updateState(SendLambda(this, silent))
    }
}
