/*
 * Holds the chat request sheet's state, which starts on INTRO with five fixed feelings and issues
 * still loading. Construction launches three coroutines. One loads the issue tags. One follows the
 * stored ongoing request to start the search or timer and copy its details into state. One follows
 * the user to pick cohort content from remote config. The public methods move between steps, log
 * CTA clicks or restore starting values, and several are plain aliases of navigateTo, reset or
 * trackCta.
 */
package com.calvavo.home.chatrequests

import androidx.lifecycle.viewModelScope
import app.result2.Loading
import app.chat3.ChatRepository
import app.chat3.ChatRequestRepository
import app.chatrequest.ChatRequestViewState
import app.chatrequest.ChatRequestViewState.ChatRequestStep
import app.chatrequest.ChatStateReset
import app.chatrequest.ChatRequestCancelEvent
import chatrequest.ChatRequestDataSource
import app.chatrequest.Feeling
import app.chatrequest.OnRequestEndedCheck
import app.chatrequest.StartChatRequestSearch
import app.chatrequest.StartTimerIfNeeded
import com.calvavo.core.state.BaseStateViewModel
import flows.asUiFlow
import app.home.AnalyticsEvents
import app.home.HomeRemoteConfig
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.mapping.UserMapping as ModelMapper
import app.network.Result.Failure
import app.network.Result.Success
import app.raltedex.RalteDexConfig
import app.profile.model.AuthRepository as DeviceIdSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.profile.model.ProfileRepository
import profile.QuotaStateMapper
import app.ui.route.Result
import app.chat.state.SessionStatus

@HiltViewModel
class ChatRequestViewModel @Inject constructor(
    val chatRequestRepository: ChatRequestRepository,
    private val profileRepository: ProfileRepository,
    val analyticsEvents: AnalyticsEvents,
    homeRemoteConfig: HomeRemoteConfig,
    val chatRepository: ChatRepository,
    private val deviceIdSource: DeviceIdSource,
    ralteDexRemoteConfig: RalteDexConfig,
) : BaseStateViewModel<ChatRequestViewState>(
    ChatRequestViewState(
        homeRemoteConfig = homeRemoteConfig,
        currentStep = ChatRequestStep.INTRO,
        feelings = listOf(
            Feeling.FeelingDelighted(),
            Feeling.FeelingGood(),
            Feeling.FeelingOkay(),
            Feeling.FeelingNotGreat(),
            Feeling.FeelingOverwhelmed(),
        ),
        issues = Loading,
        selectedIssueTagIdFromCytevia = "",
        chatRequestResourceV2 = Result.Initialized(),
    )
) {

    init {
        viewModelScope.launch {
            // The first lambda fetches the tags and the second maps the Result into what issues
            // stores. The reducer also preselects the tag whose id equals
            // selectedIssueTagIdFromCytevia, leaving selectedIssue null when none matches or
            // loading failed.
            execute({
                when (val result = profileRepository.getAllAvailableTags()) {
                    // Only tags of type 1 are offered as issues
                    is Success -> Success(data = result.data.filter { it.type == 1 })
                    is Failure -> result
                }
            }, { it.toOutcome() }) { state ->
                copy(
                    issues = state,
                    selectedIssue = state.value?.firstOrNull { it.id == selectedIssueTagIdFromCytevia },
                )
            }
        }
        viewModelScope.launch {
            collectWithState(chatRequestRepository.ongoingChatRequest().asUiFlow()) { chatRequest ->
                val statusValue = chatRequest?.status?.value.toString()
                val status = SessionStatus.values().firstOrNull { it.value == statusValue } ?: SessionStatus.Cancelled
                // For an accepted request, the end check is handed the current state before the
                // timer check.
                if (status == SessionStatus.Accepted) {
                    withState(OnRequestEndedCheck(this@ChatRequestViewModel))
                    withState(StartTimerIfNeeded(this@ChatRequestViewModel))
                }
                // The search starts only when no job is active, so repeated emissions of an
                // initiated or ongoing request don't start a second one. A request without
                // createdAt never starts it, and a createdAt that ZonedDateTime.parse can't read
                // throws.
                if (job?.isActive != true) {
                    chatRequest?.createdAt?.let {
                        if (chatRequest?.status == SessionStatus.Initiated || chatRequest?.status == SessionStatus.Ongoing) {
                            setState(StartChatRequestSearch(this@ChatRequestViewModel, ZonedDateTime.parse(it).toInstant(), 5L))
                        }
                    }
                }
                // A null emission clears onGoingChatRequest but leaves chatRequestType and
                // advisorForReconnection as they were.
                chatRequest?.let {
                    copy(onGoingChatRequest = it, chatRequestType = it.chatRequestType, advisorForReconnection = it.advisor?.let { advisor -> ModelMapper.toDbModel(advisor) })
                } ?: run {
                    copy(onGoingChatRequest = null)
                }
            }
        }
        viewModelScope.launch {
            collectWithState(deviceIdSource.getUserFlow().asUiFlow()) { user ->
                copy(
                    user = user,
                    chatRequestAvailableErrorState = user?.let { currentUser ->
                        this.homeRemoteConfig.remoteConfigManager.getJsonConfig("cohorts_chat_request_available_content", Array<ChatRequestAvailableErrorState>::class.java)?.toList()?.find {
                            // A quotaState of 0 matches only entries with no state, and any other
                            // value must equal its QuotaStateMapper text. For example, a cohort
                            // "A" user with quotaState 0 gets the first entry with cohortType "A"
                            // and a null state. A null user, absent config or no match leaves the
                            // error state null.
                            it.cohortType == currentUser.cohortType && it.state == if (currentUser.quotaState != 0) QuotaStateMapper.toValue(currentUser.quotaState) else null
                        }
                    }
                )
            }
        }
    }

    /**
     * ChatStateReset is applied from inside the same update, then the step, selection, request and
     * timer fields go back to their starting values. Issues, feelings and user are kept.
     */
    fun reset() {
        setState {
            setState(ChatStateReset)
            copy(
                currentStep = ChatRequestStep.INTRO,
                destinationStep = null,
                selectedFeeling = null,
                selectedIssue = null,
                chatRequestResourceV2 = Result.Initialized(),
                onGoingChatRequest = null,
                isTimerRunning = false,
                timeRemaining = null,
                job = null,
                chatRequestType = null,
            )
        }
    }

    fun trackCta(
        isPaid: Boolean,
        ctaTitle: String,
        sourceScreen: String,
        destinationScreen: String,
        isFreeChat: Boolean?,
    ) {
        // chatRequestType comes from current state, so the event carries the type the last ongoing
        // request set. A null isFreeChat is logged as apiExecuted false.
        val state = currentState()
        analyticsEvents.trackCtaClicked(
            isPrimary = isPaid,
            text = ctaTitle,
            sourceScreen = sourceScreen,
            destinationScreen = destinationScreen,
            apiExecuted = isFreeChat ?: false,
            chatRequestType = state.chatRequestType
        )
    }

    /**
     * With a currentStep both steps change. Without one only destinationStep changes, so
     * currentStep keeps its previous value.
     */
    fun navigateTo(destinationStep: ChatRequestStep, currentStep: ChatRequestStep? = null) {
        currentStep?.let {
            setState {
                copy(
                    destinationStep = destinationStep,
                    currentStep = it,
                )
            }
        } ?: setState {
            copy(
                destinationStep = destinationStep,
            )
        }
    }

    /** The steps' names for moving the sheet to another step. */
    fun moveToStep(destinationStep: ChatRequestStep, currentStep: ChatRequestStep? = null) = navigateTo(destinationStep, currentStep)

    /**
     * Unlike moveToStep, currentStep has no default here and must be passed, null included.
     */
    fun changeStep(destinationStep: ChatRequestStep, currentStep: ChatRequestStep?) = navigateTo(destinationStep, currentStep)

    fun navigateToStep(destinationStep: ChatRequestStep, currentStep: ChatRequestStep?) = navigateTo(destinationStep, currentStep)

    fun resetChatRequest() = reset()

    fun logCtaClicked(isPaid: Boolean, ctaTitle: String, sourceScreen: String, destinationScreen: String, isFreeChat: Boolean?) =
        trackCta(isPaid, ctaTitle, sourceScreen, destinationScreen, isFreeChat)

    /**
     * The request is over (ended, timed out, or its chat began): the stored request is dropped
     * and the sheet starts over.
     */
    fun clearChatRequest() {
        // Clearing runs only when the repository is a ChatRequestDataSource with a local source.
        // reset runs at once without waiting for it.
        viewModelScope.launch {
            (chatRequestRepository as? ChatRequestDataSource)?.localSource?.clearChatRequests()
        }
        reset()
    }

    /** The accepted request's chat was opened: the sheet starts over. */
    fun handleSuccess() = reset()

    /** The user cancelled the request and the server confirmed it. */
    fun onEvent(event: ChatRequestCancelEvent) = reset()
}
