package app.raltedex

import android.content.res.Resources
import app.chat.state.Resource
import app.chat.state.SessionStatus
import app.chat3.AdvisorChatSummary
import app.chat3.BannerType
import app.chat3.ChatExtensionInfo
import app.chat3.ChatMessage
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.ChatTypingState
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus
import app.chat3.SystemMessage
import app.profile.model.User2
import app.profile.model.UserWallet
import app.result2.Outcome
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.UserDisplayableProfile
import java.time.temporal.Temporal
import payment.Order
import payment.PaymentStatus as OrderStatus
import payment.SubscriptionItem

/**
 * Represents the complete UI state for the Peer Chat screen.
 *
 * This is an immutable data class that aggregates all observable state required by
 * the screen, including:
 * - Conversation and message state
 * - User wallet and payment information
 * - Session timers and countdowns
 * - Chat extension eligibility and pricing
 * - UI controls and visibility flags
 * - Error and loading states
 *
 * Computed properties (isPeerExtensionActive, totalTimeLeftMinutes, etc.)
 * are derived from the raw data fields.
 *
 * @property ralteDexRemoteConfig Remote configuration for feature flags and texts
 * @property resourceForString Android resources for localized strings
 * @property conversationDetail Result of conversation load operation
 * @property raltedexUserProfileResult Peer user profile fetch result
 * @property endConversationDetail Conversation end operation result
 * @property reportUser Report user operation result
 * @property blockUser Block user operation result
 * @property deleteConversation Delete conversation operation result
 * @property otherUserProfile Profile of the other user in the conversation
 * @property preferMwarriorResource Add to prefer list operation result
 * @property lastTypedMessage Last typed message content
 * @property messages All messages in the conversation
 * @property systemMessages System-generated messages
 * @property favoriteMessages User's favorite messages
 * @property fetchMessageHistoryResult Message history fetch operation result
 * @property deleteSystemMessageReceived Whether a system message deletion occurred
 * @property firstMessageToSend First message to send
 * @property showPrimaryBanner Control visibility of primary banner
 * @property showSecondaryBanner Control visibility of secondary banner
 * @property peerAvailabilityResource Peer availability refresh result
 * @property advisorAvailabilityResource Advisor availability refresh result
 * @property userWalletResource User wallet balance fetch result
 * @property extendChatResource Chat extension operation result
 * @property createOrderResource Order creation operation result
 * @property orderCreatedForExtensionPayment Order details for extension payment
 * @property shouldUseWalletBalance Whether user wallet is used for extension payment
 * @property subscriptionItems Available subscription plans for extension
 * @property selectedSubscription Currently selected subscription plan
 * @property userPremMinsWallet User's premium minutes wallet
 * @property currentOngoingSession Currently ongoing session details
 * @property hasUpComingSession Whether user has an upcoming session
 * @property extendChatInfoRes Chat extension info fetch result
 * @property user Current user
 * @property isAdvisorTyping Whether advisor is currently typing
 * @property showFeedbackScreen Whether to show feedback screen
 * @property hasNoData Whether chat has no data available
 * @property ralteDexOnboardingNudgesShown Whether onboarding nudges were shown
 * @property enableExtensionQuesForAdvisor Whether extension questions are enabled for advisor
 * @property isGuidelineBottomSheetVisible Whether guidelines bottom sheet is visible
 * @property minutesRemainingBeforeChatEnd Minutes left before chat ends
 * @property endChatOptionVisible Whether "End Chat" option is visible
 * @property blockChatOptionVisible Whether "Block User" option is visible
 * @property reportChatOptionVisible Whether "Report User" option is visible
 * @property deleteChatOptionVisible Whether "Delete Chat" option is visible
 * @property shouldDisableSwipeToRefresh Whether to disable swipe-to-refresh
 * @property alertReachedForExtensionNudge Whether extension nudge alert was reached
 * @property timeLeftForChatEnd Time left before chat ends
 * @property timeLeftForCurrentSession Time left for current session
 * @property shouldOpenKeyboard Whether keyboard should be opened
 * @property conversationLastRefreshedAt Last conversation refresh timestamp
 * @property ralteDexBannerViewState Current banner view state
 * @property conversation Current conversation object
 * @property firstMessageToStartConversation First message to start conversation
 * @property idForReconnectionItem ID for reconnection item
 */
data class RalteDexViewState(
    val ralteDexRemoteConfig: RalteDexConfig,
    val resourceForString: Resources,
    val conversationDetail: Result<ConversationDetail>,
    val raltedexUserProfileResult: Outcome<UserDisplayableProfile>,
    val endConversationDetail: Result<ConversationDetail>,
    val reportUser: Result<Unit>,
    val blockUser: Result<Unit>,
    val deleteConversation: Result<Boolean>,
    val otherUserProfile: Any? = null,
    val preferMwarriorResource: Result<AdvisorChatSummary>?,
    val lastTypedMessage: String?,
    val messages: List<ChatMessage>,
    val systemMessages: List<SystemMessage>,
    val favoriteMessages: List<ChatMessage>,
    val fetchMessageHistoryResult: Outcome<Unit>,
    val deleteSystemMessageReceived: Boolean,
    val firstMessageToSend: String?,
    val showPrimaryBanner: Boolean,
    val showSecondaryBanner: Boolean,
    val peerAvailabilityResource: Result<ConversationDetail>,
    val advisorAvailabilityResource: Result<ConversationDetail>,
    val userWalletResource: Result<UserWallet>,
    val extendChatResource: Result<ConversationDetail>,
    val createOrderResource: Result<Order>,
    val orderCreatedForExtensionPayment: Order?,
    val shouldUseWalletBalance: Boolean,
    val subscriptionItems: List<SubscriptionItem>,
    val selectedSubscription: SubscriptionItem?,
    val userPremMinsWallet: UserWallet?,
    val currentOngoingSession: ChatSession?,
    val hasUpComingSession: Boolean,
    val extendChatInfoRes: Resource<ChatExtensionInfo>,
    val user: User2?,
    val isAdvisorTyping: ChatTypingState?,
    val showFeedbackScreen: Boolean,
    val hasNoData: Boolean,
    val ralteDexOnboardingNudgesShown: Boolean,
    val enableExtensionQuesForAdvisor: Boolean,
    val isGuidelineBottomSheetVisible: Boolean,
    val minutesRemainingBeforeChatEnd: Int,
    val endChatOptionVisible: Boolean,
    val blockChatOptionVisible: Boolean,
    val reportChatOptionVisible: Boolean,
    val deleteChatOptionVisible: Boolean,
    val shouldDisableSwipeToRefresh: Boolean?,
    val alertReachedForExtensionNudge: Boolean,
    val timeLeftForChatEnd: Int?,
    val timeLeftForCurrentSession: Int?,
    val shouldOpenKeyboard: Boolean?,
    val conversationLastRefreshedAt: Temporal?,
    val ralteDexBannerViewState: RalteDexBannerViewState?,
    @JvmField val conversation: ConversationDetail?,
    val firstMessageToStartConversation: String?,
    val idForReconnectionItem: Int?,
    val chatRequestLabel: String? = null,
    ) {
    // Status flags
    /** True if the current user is the advisor of this conversation. */
    val isPeerExtensionActive = conversation?.isAdvisorId(user?.userId) == true
    
    /** True if a peer availability, advisor availability or chat extension request is loading. */
    val anyResourceLoading =
        peerAvailabilityResource.isLoading() ||
            advisorAvailabilityResource.isLoading() ||
            extendChatResource.isLoading()
    
    /** True if no end, delete or report operation is loading and the message history fetch succeeded. */
    val isConversationOperationComplete = 
        endConversationDetail !is Result.Loading &&
            deleteConversation !is Result.Loading &&
            reportUser !is Result.Loading &&
            fetchMessageHistoryResult is app.result2.Success

    // The advisor sees the base user's name, and everyone else sees the advisor's name.
    val extensionLabel = if (isPeerExtensionActive) conversation?.baseUser?.username else conversation?.chatWithAdvisor?.username
    val isOrderOrExtendLoading = createOrderResource is Result.Loading || extendChatResource is Result.Loading
    val isExtendChatInfoLoading = extendChatInfoRes.isLoading()
    val isExtensionPayable = conversation?.getPeerFor(user?.userId)
    val isConversationOngoing = conversation?.isClosed

    // Remote Config
    val isAddToPreferFeatureEnabled = ralteDexRemoteConfig.remoteConfig.config.getBoolean("add_to_prefer_feature_enabled")
    val isStickerFeatureEnabled = ralteDexRemoteConfig.remoteConfig.config.getBoolean("peer_chat__sticker_feature_enabled")

    /**
     * Whether the user may be prompted to add the advisor to their prefer list.
     */
    val isExtensionPromptAllowed =
        conversation?.let {
            // The result is null when there is no conversation. advisorAddedToPreferList must be
            // exactly false, so a null value does not allow the prompt. The remote flag is checked
            // last.
            !it.isAdvisorId(user?.userId) &&
                it.isClosed &&
                !it.isBlocked &&
                it.advisorAddedToPreferList == false &&
                isAddToPreferFeatureEnabled
        }

    /**
     * Text of the extension success dialog, or null when the dialog should not be shown.
     */
    val extensionSuccessDialogText =
        if ((isPeerExtensionActive && conversation?.isExtensionSuccessful != true) ||
            (!isPeerExtensionActive && conversation?.isExtensionSuccessful == true)
        ) {
            // Shown when the advisor sees a non-successful extension, or the peer sees a
            // successful one. The check is an exclusive-or of the two flags.
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__enabled_dialog_success_txt")
        } else {
            null
        }

    /**
     * Checks if the chat is eligible for a time extension.
     */
    val isExtensionEligible =
        conversation?.let {
            // The result is null without a conversation. It needs ongoing and archived together,
            // plus the nudge alert having been reached.
            it.isOngoing &&
                it.isArchived &&
                alertReachedForExtensionNudge
        }

    // Payment information
    val userPremMinsRemaining = userPremMinsWallet?.balance
    // An unknown wallet (null balance) counts as false, not as empty. Only a balance of 0 or below
    // gives true.
    val noPremMinsRemaining = userPremMinsRemaining?.let { it <= 0.toFloat() } ?: false
    val isExtensionRequestPending = conversation?.isExtensionSuccessful
    val isPhoneNumberPresent =
        user?.userContact?.let {
            // Needs a non-empty number and verified == true; a null verified flag counts as
            // unverified.
            !it.phoneNumber.isNullOrEmpty() &&
                it.verified == true
        } ?: false

    /** Calculates the duration (in minutes) of the first upcoming session, if any. */
    val upcomingSessionMinutes =
        conversation?.sessions
            ?.find { it?.status == SessionStatus.UPCOMING }
            ?.chatDuration
            ?.toFloatOrNull()
            ?.div(60)

    /** Total time left in minutes, summing remaining time in the current session and any upcoming session. */
    val totalTimeLeftMinutes =
        if (timeLeftForCurrentSession != null && upcomingSessionMinutes != null) {
            // Both parts must be known, or the total is null. The upcoming duration is parsed from
            // seconds and truncated. For example, 12 minutes left plus "1800" (30.0) gives 42, and
            // "90" (1.5) adds only 1.
            timeLeftForCurrentSession + upcomingSessionMinutes.toInt()
        } else {
            null
        }

    // Bottom sheet ui states
    var bottomSheetTitle: String? = null
    var bottomSheetDescription: String? = null
    var isBottomSheetSuccess = false
    var shouldHideBottomSheet = false
    var isBottomSheetExtended = false
    var isBottomSheetQuotaExhausted = false

    // Extension UI: title for extend CTA based on user state.
    var extendCtaTitle =
        if (user != null &&
            (user.userContact?.phoneNumber.isNullOrEmpty()
                || user.userContact?.verified != true)
        ) {
            // A null user gets the extend title, whereas isPhoneNumberPresent is false for a null
            // user. A missing or unverified phone gets the add-phone title.
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__add_phone_cta_title")
        } else {
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__extend_cta_title")
        }

    val extensionMinsUpper =
        if (shouldUseWalletBalance) {
            // Display price and required minutes both follow shouldUseWalletBalance. Both are null
            // when no subscription is selected.
            selectedSubscription?.subscriptionPriceWithWallet?.displayPrice
        } else {
            selectedSubscription?.subscriptionPriceWithoutWallet?.displayPrice
        }
    val extensionMinsLower =
        if (shouldUseWalletBalance) {
            // Same choice of price variant as extensionMinsUpper, so the two values always come
            // from the same variant.
            selectedSubscription?.subscriptionPriceWithWallet?.premiumMinsRequired
        } else {
            selectedSubscription?.subscriptionPriceWithoutWallet?.premiumMinsRequired
        }

    // Check if the user can afford the extension plan
    val canAffordExtension: Boolean = when {
        // The advisor side never counts as affording. The peer balance, with null read as 0, is
        // compared with sessionDurationInMinutes. With no selected subscription both sides are 0,
        // so the result is true. For example, a balance of 20 against a duration of 30 gives
        // false.
        isPeerExtensionActive -> false
        else -> (userPremMinsRemaining ?: 0f) >= (selectedSubscription?.sessionDurationInMinutes ?: 0)
    }

    // Check if the order is paid and an upcoming session exists
    val isOrderPaid =
        orderCreatedForExtensionPayment?.paymentStatus == OrderStatus.PAID &&
            hasUpComingSession

    /**
     * Banner shown for the chat extension flow, or null when none applies.
     */
    val bannerViewState =
        when {
            // The first matching branch wins, so an ended or closed conversation suppresses every
            // banner, including quota exhausted. Quota exhausted in turn outranks all peer and
            // advisor branches.
            conversation?.isEnded == true || conversation?.isClosed == true -> null

            // All extensions of this conversation have been used up.
            conversation?.isExtensionQuotaExhausted == true ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_QUOTA_EXHAUSTED,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__quota__exhausted_banner"),
                    anyResourceLoading,
                )

            // Peer side: the extension was accepted by the peer.
            !isPeerExtensionActive && conversation != null && conversation.isExtensionAcceptedByPeer ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_ACCEPTED,
                    ralteDexRemoteConfig.remoteConfig.getValue(
                        if (canAffordExtension) {
                            "peer_chat__extension__accepted_by_peer"
                        } else {
                            "peer_chat__extension__peer_low_balance"
                        }
                    ),
                    anyResourceLoading,
                    userPremMinsRemaining,
                    canAffordExtension,
                    isExtensionRequestPending,
                    conversation.isExtensionAcceptedByPeer,
                    conversation.isExtensionRejectedByPeer,
                )

            // Peer side: the extension was rejected by the peer.
            !isPeerExtensionActive && conversation != null && conversation.isExtensionRejectedByPeer ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_REJECTED,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__rejected_by_peer"),
                    anyResourceLoading,
                    userPremMinsRemaining,
                    canAffordExtension,
                    isExtensionRequestPending,
                    conversation.isExtensionAcceptedByPeer,
                    conversation.isExtensionRejectedByPeer,
                )

            // Peer side: the extension is waiting for the peer.
            !isPeerExtensionActive && conversation != null && conversation.isExtensionPendingByPeer -> {
                // showSecondaryBanner takes precedence over isArchived. Otherwise the banner type
                // is NONE, while the text is still built.
                val bannerType = if (showSecondaryBanner) {
                    BannerType.CHAT_EXTENSION_PENDING
                } else if (conversation.isArchived) {
                    BannerType.CHAT_EXTENSION_ENABLED
                } else {
                    BannerType.CHAT_EXTENSION_NONE
                }
                ChatExtensionBannerViewState(
                    bannerType,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__pending_by_peer")
                        .replace("%1", conversation.chatWithAdvisor.username.toString()),
                    anyResourceLoading,
                    userPremMinsRemaining,
                    isChatExtensionAcceptedByMwarrior = isExtensionRequestPending,
                    isExtensionAccepted = conversation.isExtensionAcceptedByPeer,
                    isExtensionRejected = conversation.isExtensionRejectedByPeer,
                )
            }

            // Peer side: the extension is enabled.
            !isPeerExtensionActive && conversation != null &&
                (conversation.isExtensionEnabled || conversation.isExtensionRejectedByAdvisor) ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_ENABLED,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__enabled_banner__peer"),
                    anyResourceLoading,
                    isChatExtensionAcceptedByMwarrior = isExtensionRequestPending,
                    isExtensionAccepted = conversation.isExtensionAcceptedByPeer,
                    isExtensionRejected = conversation.isExtensionRejectedByPeer,
                )

            // Advisor side: the extension was accepted.
            isPeerExtensionActive && conversation != null && conversation.isExtensionSuccessful ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_ACCEPTED,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__accepted_by_mwarrior"),
                    anyResourceLoading,
                    isExtensionAccepted = conversation.isExtensionSuccessful,
                    isExtensionRejected = conversation.isExtensionRejectedByAdvisor,
                )

            // Advisor side: the extension was rejected.
            isPeerExtensionActive && conversation != null && conversation.isExtensionRejectedByAdvisor ->
                ChatExtensionBannerViewState(
                    BannerType.CHAT_EXTENSION_REJECTED,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__rejected_by_mwarrior"),
                    anyResourceLoading,
                    isExtensionAccepted = conversation.isExtensionSuccessful,
                    isExtensionRejected = conversation.isExtensionRejectedByAdvisor,
                )

            // Advisor side: the extension is enabled.
            ralteDexRemoteConfig.remoteConfig.config.getBoolean("peer_chat__extension_enabled") &&
                isPeerExtensionActive &&
                conversation != null &&
                conversation.isExtensionEnabled -> {
                // This branch is gated by the remote flag. The peer-side enabled branch has no
                // such gate and also matches when the advisor rejected.
                val bannerType = if (showSecondaryBanner) {
                    BannerType.CHAT_EXTENSION_PENDING
                } else if (conversation.isArchived) {
                    BannerType.CHAT_EXTENSION_ENABLED
                } else {
                    BannerType.CHAT_EXTENSION_NONE
                }
                ChatExtensionBannerViewState(
                    bannerType,
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat__extension__enabled_banner__mwarrior"),
                    anyResourceLoading,
                    isExtensionAccepted = conversation.isExtensionSuccessful,
                    isExtensionRejected = conversation.isExtensionRejectedByAdvisor,
                )
            }

            // Default fallback: No applicable banner state.
            else -> null
        }

    // Bottom sheet
    init {
        // Nothing in this block runs while extension info is loading, so every bottom sheet flag
        // keeps its default. Kotlin runs property initializers and init blocks in declaration
        // order. The bottom sheet vars above must stay declared before this block, or their
        // initializers would overwrite what it sets. Body properties are not part of equals,
        // hashCode or toString. copy() re-runs this block from the new constructor values.
        if (!extendChatInfoRes.isLoading()) {
            val session = currentOngoingSession
            // QUOTA_EXHAUSTED is checked before isExtendable, so it wins even when the session is
            // not extendable.
            if (session?.paymentStatus == PaymentStatus.QUOTA_EXHAUSTED) {
                bottomSheetTitle =
                    ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__extended_session_started")
                isBottomSheetQuotaExhausted = true
            } else if (session?.isExtendable != false) {
                if (conversation?.isClosed != true) {
                    // Payment alone is not enough; an upcoming session must also exist for the
                    // success sheet.
                    if (currentOngoingSession?.paymentStatus == PaymentStatus.SUCCESSFUL && hasUpComingSession) {
                        isBottomSheetSuccess = true
                        bottomSheetTitle =
                            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__extension_success")
                        // The description is set only when the remaining time is known. For
                        // example, 15 turns "%1" into "15".
                        timeLeftForCurrentSession?.let {
                            bottomSheetDescription = ralteDexRemoteConfig.remoteConfig
                                .getValue("peer_chat_bottomsheet__extension_success_desc")
                                .replace("%1", it.toString())
                        }
                    } else if (isPeerExtensionActive &&
                        currentOngoingSession?.paymentStatus !in
                        listOf(PaymentStatus.QUOTA_EXHAUSTED, PaymentStatus.SUCCESSFUL)
                    ) {
                        // QUOTA_EXHAUSTED cannot reach here because it is handled above. An
                        // advisor with a SUCCESSFUL payment but no upcoming session falls through
                        // every branch, and no flag is set.
                        shouldHideBottomSheet = true
                    } else if (!isPeerExtensionActive) {
                        val ongoingSession = currentOngoingSession
                        // A cancelled session that the advisor had accepted still counts as
                        // success but gets a null title.
                        if (ongoingSession != null && (!ongoingSession.isAcceptedByAdvisor || ongoingSession.isCancelled)) {
                            isBottomSheetSuccess = true
                            bottomSheetTitle = if (!ongoingSession.isAcceptedByAdvisor) {
                                ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__mwarrior_rejected")
                            } else {
                                null
                            }
                        } else if (ongoingSession?.requestType == ChatRequestType.EXTENSION) {
                            isBottomSheetExtended = true
                            bottomSheetTitle =
                                ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__extended_session_started")
                        } else {
                            // Other request types still mark the sheet extended, with no title.
                            isBottomSheetExtended = true
                        }
                    }
                } else {
                    // A closed conversation always ends in the success state, whatever the payment
                    // status.
                    isBottomSheetSuccess = true
                }
            } else {
                // Reached only when isExtendable is explicitly false.
                isBottomSheetSuccess = true
            }
        }
    }

    // Loading message for the bottom sheet based on the current request
    val bottomSheetLoadingText =
        if (createOrderResource is Result.Loading) {
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__create_order_loading")
        } else if (extendChatInfoRes.isLoading()) {
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__extension_info_loading")
        } else {
            ralteDexRemoteConfig.remoteConfig.getValue("peer_chat_bottomsheet__extend_api_loading")
        }
}
