/*
 * Holds the view state of the chat request sheet and works out its display values once, in the
 * init block, each time an instance is built. The constructor fields carry the step, feelings,
 * issues, the request resource, the ongoing request, the timer and the user. The init block reads
 * strings and JSON guidelines from the remote config and picks a status card from the ongoing
 * request's status. When no request is ongoing, it may also overwrite currentStep from the balance
 * or the user's quota state. Because copy runs the primary constructor, every copied state works
 * these values out again and can change currentStep again.
 */
package app.chatrequest

import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.home.HomeRemoteConfig
import app.navigation.Screen
import app.profile.model.Channel2
import app.profile.model.QuotaState
import app.profile.model.User2
import app.profile.model.UserTag
import app.result2.Outcome
import app.result2.Pending
import app.result2.Success
import app.ui.route.Result
import app.user.BaseUser
import app.util.toGuidelines
import app.remoteconfig.RemoteConfigManager2
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.Criteria
import com.calvavo.home.chatrequests.ChatRequestAvailableErrorState
import ui.PackStore

/**
 * Only the primary constructor fields take part in equals, hashCode and copy; the values set in
 * the body, advisorSpecialty included, are left out of equality and rebuilt on each copy.
 */
data class ChatRequestViewState(
    val homeRemoteConfig: HomeRemoteConfig,
    var currentStep: ChatRequestStep?,
    val destinationStep: ChatRequestStep?,
    val feelings: List<Feeling?>,
    val selectedFeeling: Feeling?,
    val previousSelectedFeeling: Feeling?,
    val issues: Outcome<List<UserTag?>>,
    val selectedIssue: UserTag?,
    val previousSelectedIssue: UserTag?,
    val selectedIssueTagIdFromCytevia: String?,
    val extras: HashMap<String, Any?>?,
    val chatRequestResourceV2: Result<ChatRequest?>,
    val onGoingChatRequest: ChatRequest?,
    val isTimerRunning: Boolean,
    val timeRemaining: Long?,
    val job: PackStore?,
    val chatRequestType: ChatRequestType?,
    val advisorForReconnection: BaseUser?,
    @JvmField val user: User2?,
    var hasEnoughBalance: Boolean?,
    val chatRequestAvailableErrorState: ChatRequestAvailableErrorState?,
) {
    val freeChatLeftTitle: String
    val issuesLoaded: Boolean
    val isPaidChat: Boolean?
    val isFreeChatEligible: Boolean
    @JvmField val guideline: ChatRequestContentState
    val statusCard: ChatProcessingViewState
    val isAccepted: Boolean
    val acceptedAdvisorName: String?
    @JvmField var advisorSpecialty: Screen? = null

    /** The request card under the name its binders read. */
    val chatProcessingViewState: ChatProcessingViewState get() = statusCard

    /** The first state of the request sheet: everything not named here is empty. */
    constructor(
        homeRemoteConfig: HomeRemoteConfig,
        currentStep: ChatRequestStep?,
        feelings: List<Feeling?>,
        issues: Outcome<List<UserTag?>>,
        selectedIssueTagIdFromCytevia: String?,
        chatRequestResourceV2: Result<ChatRequest?>,
    ) : this(
        homeRemoteConfig, currentStep, null, feelings, null, null, issues, null, null,
        selectedIssueTagIdFromCytevia, null, chatRequestResourceV2, null, false, null, null,
        null, null, null, null, null
    )

    /**
     * ERROR is also the step chosen for the quota states handled at the end of init, not only for
     * failed requests.
     */
    enum class ChatRequestStep {
        INTRO,
        FEELINGS,
        ISSUES,
        FINDING_MWARRIOR,
        LIMIT,
        ERROR
    }

    init {
        val freeChatLeftTemplate = homeRemoteConfig.remoteConfigManager.getString("home__intro_free_chat_left_title")
        // The "%1" placeholder becomes freeChatsLeft plus initialChatsLeft, with a null
        // initialChatsLeft counted as 0; for example 2 and 1 give "3". A null freeChatsLeft, quota
        // or user gives "0".
        freeChatLeftTitle = freeChatLeftTemplate.replace("%1", user?.chatQuota?.let { quota ->
            quota.freeChatsLeft?.let { it + (quota.initialChatsLeft ?: 0) } ?: 0
        }?.toString() ?: "0")
        // Only a Success outcome counts as loaded, so Pending or any other outcome gives false.
        issuesLoaded = issues is Success
        val isChatRequestLoading = chatRequestResourceV2 is Result.Loading
        // Null when chatRequestType is null, true for PAID or RECONNECT, false for any other type.
        isPaidChat = chatRequestType?.let { it in listOf(
            ChatRequestType.PAID, ChatRequestType.RECONNECT)
        }
        // This reads currentStep as passed in, before the block at the end of init may change it
        // to INTRO or ERROR, so it does not follow that change.
        isFreeChatEligible = chatRequestType == ChatRequestType.FREE
                && currentStep in listOf(ChatRequestStep.INTRO, ChatRequestStep.LIMIT, ChatRequestStep.ERROR)
        val config = homeRemoteConfig.remoteConfigManager
        // RECONNECT gets the full reconnect content; any other type, null included, gets default
        // content with only its guidelines set. A null config result becomes an empty guideline
        // list.
        guideline = if (chatRequestType == ChatRequestType.RECONNECT) {
            ChatRequestContentState(
                titleResId = R.string.reconnect_chat_req_step_intro_title,
                showHeader = true,
                imageResId = R.drawable.bg_chat_request_reconnect_widget,
                tagIndicatorTextResId = R.string.reconnect,
                tagColorResId = R.color.bg_chat_request_reconnection,
                tagTextColorResId = R.color.colorOnPrimary,
                ctaResId = R.string.button_continue,
                guidelines = config.getJsonConfig(
                    "chat_request_reconnection_guideline",
                    Array<Criteria>::class.java
                )?.toList().orEmpty().toGuidelines(),
                showVisibilityWarning = true,

                )
        } else {
            ChatRequestContentState( guidelines =
            config.getJsonConfig(
                "chat_request_free_chat_guideline",
                Array<Criteria>::class.java
            )?.toList().orEmpty().toGuidelines()
            )
        }
        // Initiated gives the processing card and Accepted the accepted card; any other status, or
        // no ongoing request, gives the failed card.
        statusCard = when (onGoingChatRequest?.status) {
            // For RECONNECT, "%s" in the title becomes the reconnect advisor's username, or
            // "Friend!" when there is none.
            SessionStatus.Initiated -> ChatProcessingViewState(
                title = if (chatRequestType == ChatRequestType.RECONNECT)
                    config.getString("reconnect_chat_request_processing_title")
                    .replace("%s",
                        advisorForReconnection?.username ?: "Friend!"
                    )
                else config.getString("free_chat_request_processing_title"),
                description = config.getString("chat_request_find_mwarrior_process_desc"),
                buttonText = config.getString("chat_request_processing_cta"),
                backgroundImageResId = if (chatRequestType == ChatRequestType.RECONNECT)
                    R.drawable.bg_chat_request_reconnect_widget
                else R.drawable.bg_chat_request_widget,
                isBorderVisible = true,
                isShimmerVisible = true,
                isProcessing = true,
                timeRemaining = timeRemaining.toString(),
                titleTextSize = when (timeRemaining) {
                    // The estimate text depends on timeRemaining: 3 or 2 picks the 3min string, 1
                    // or 0 the 1min string. Any other value, null included, falls to the 5min
                    // string.
                    3L, 2L -> R.string.chat_request_processing_finding_estimated_title_3min
                    1L, 0L -> R.string.chat_request_processing_finding_estimated_title_1min
                    else -> R.string.chat_request_processing_finding_estimated_title_5min

                }
            )
            // Here onGoingChatRequest is known to be non-null, since its status matched, so its
            // advisor and match pass straight to the card.
            SessionStatus.Accepted -> ChatProcessingViewState(
                title = (config.getString("chat_request_accepted_title")),
                buttonText = (config.getString("chat_request_accepted_cta")),
                backgroundImageResId = R.drawable.bg_chat_request_widget_accepted,
                isShimmerVisible = true,
                isAnimationVisible = true,
                advisor = onGoingChatRequest.advisor,
                match = onGoingChatRequest.match
            )

            else -> ChatProcessingViewState(
                title = (config.getString("chat_request_failed_title")),
                description = (config.getString("reconnect_chat_request_error_title")),
                buttonText = (config.getString("chat_request_failed_cta")),
                backgroundImageResId = R.drawable.bg_chat_request_limit,
                isShimmerVisible = true,
                isBorderVisible = false,
                isAnimationVisible = false,
                isProcessing = false,
            )
        }
        isAccepted = onGoingChatRequest?.status == SessionStatus.Accepted
        // Holds the accepted advisor's displayPic value, and null whenever the request is not
        // accepted.
        acceptedAdvisorName = if (isAccepted) {
            onGoingChatRequest?.advisor?.displayPic
        } else {
            null
        }
        // Without an ongoing request, the step depends on the balance and the user's quota state
        if (onGoingChatRequest == null) {
            // This runs on every construction, so a step set through copy can be replaced here.
            // RECONNECT overrides the step to INTRO only when hasEnoughBalance is exactly false,
            // and a null balance leaves it as it is.
            if (chatRequestType == ChatRequestType.RECONNECT &&
                hasEnoughBalance == false) {
                    currentStep = ChatRequestStep.INTRO
            } else if (chatRequestType == ChatRequestType.FREE &&
                user != null) {
                // For FREE with a user, IN_AC_PERIOD and AC_EXPIRED both force ERROR, and any
                // other quota state leaves the step unchanged.
                when (user.quotaState) {
                        QuotaState.IN_AC_PERIOD -> {
                            val cohort = user.cohortType
                            val headerData = Channel2.fromValue(cohort)
                            // CH1 and CH2 lead to OnboardingContact, and CH3 and CH4 to
                            // Subscriptions. Any other result of fromValue leaves advisorSpecialty
                            // null.
                            advisorSpecialty = when (headerData) {
                                Channel2.CH1, Channel2.CH2 -> Screen.OnboardingContact
                                Channel2.CH3, Channel2.CH4 -> Screen.Subscriptions
                                else -> null
                            }
                            currentStep = ChatRequestStep.ERROR
                        }
                        // advisorSpecialty is not set here, so it keeps its default of null.
                        QuotaState.AC_EXPIRED -> {
                            currentStep = ChatRequestStep.ERROR
                        }
                        else -> {}
                    }
                }
            }
        }
}
