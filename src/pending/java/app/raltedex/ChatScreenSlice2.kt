package app.raltedex

import androidx.lifecycle.viewModelScope
import app.binding2.FeedbackOptionsBinding
import app.fragments.GeneralDialog
import app.network.Result
import com.calvavo.raltedex.ChatFeedbackViewModel
import com.calvavo.raltedex.RalteDexFragment
import com.calvavo.raltedex.RalteDexViewModel
import feedback.Feedback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The chat screen's helpers' missing parts (their callers name them so).
 */

/** The sheet that shows the chat guidelines on first visits (GuidelinesDialogAction). */
typealias GuidelinesDialogSheet = RalteDexGuidelinesDialog

/** The extension banner whose change is logged (SourceBannerChangeLambda). */
typealias FeelingOption = ChatExtensionBannerViewState

val ChatExtensionBannerViewState.bannerType get() = secondaryBannerType

/** Sends the comments gathered for the session when the feedback sheet is dismissed. */
class SendFeedbackAction(
    private val model: ChatFeedbackViewModel,
    private val sessionId: String
) : (FeedbackViewState) -> Unit {
    override fun invoke(state: FeedbackViewState) {
        val type = model.feedbackType ?: return
        val feedback = Feedback(type, model.feedbackComments.values.toList(), sessionId)
        model.viewModelScope.launch { SendFeedbackCoroutine(model, feedback)() }
    }
}

/** A successful answer goes into the state through [reducer]; a failure leaves it as it is. */
fun <T> ChatFeedbackViewModel.handleResponse(response: Result<T>, reducer: (FeedbackViewState, T) -> FeedbackViewState) {
    if (response is Result.Success) setState { reducer(this, response.data) }
}

/** Once the feedback is sent, the screen no longer asks for it. */
class FeedbackForChatUpdate(private val viewModel: RalteDexViewModel) : (RalteDexViewState) -> Unit {
    override fun invoke(state: RalteDexViewState) {
        viewModel.setState { copy(showFeedbackScreen = false) }
    }
}

/** Hides the feedback sheet after the feedback went out. */
fun RalteDexFragment.onFeedbackSent() = feedbackSheet.hideSheet()

/** Emits without suspending (the app event flows keep a spare slot or replay). */
fun <T> MutableSharedFlow<T>.send(value: T) = tryEmit(value)

/** Shows the guidelines: the state records the sheet as visible. */
object ShowGuidelines : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(isGuidelineBottomSheetVisible = true)
}

/** The guidelines sheet closed: logs the event it names and records the sheet as hidden. */
class GuidelinesDismissAction(private val fragment: RalteDexFragment) : (String) -> Unit {
    override fun invoke(eventName: String) {
        fragment.analyticsLogger.analyticsRepository.logEvent(eventName, HashMap<String, Any>())
        fragment.viewModel.setState { copy(isGuidelineBottomSheetVisible = false) }
    }
}

/** The restored draft has been put in the input: it is not applied again. */
object ConsumeInputTextAction : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(lastTypedMessage = null)
}

/** The alert dialog builder's names as the payment failure handler uses them. */
var GeneralDialog.AlertDialogBuilder.message: CharSequence?
    get() = subtitle
    set(value) { subtitle = value }

var GeneralDialog.AlertDialogBuilder.positiveButtonText: CharSequence?
    get() = primaryButtonText
    set(value) { primaryButtonText = value }

/** The feedback sheet's skip control (the subtitle line under the question). */
val FeedbackOptionsBinding.skipButton get() = subtitleText

/** Tells the peer whether this user is typing in the conversation. */
fun RalteDexViewModel.setUserTyping(isTyping: Boolean) {
    val state = currentState()
    val conversation = state.conversation ?: return
    val userId = state.user?.userId ?: return
    viewModelScope.launch {
        beldaZa.setTypingState(conversation.getPeerFor(userId).id, isTyping, conversation.activeSessionId, conversationId)
    }
}

/** Closes the sticker picker from its app bar's back arrow. */
class DialogDismissLambda(private val dialog: android.app.Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

/** Where the report dialog's tags are configured (remote config). */
val RalteDexViewModel.configRepository: RalteDexConfig get() = remoteConfig

fun RalteDexConfig.getReportTags() = fetchReportTags()

/** The app-wide tracker behind the chat screen's analytics helper. */
val AnalyticsTracker.tracker get() = analyticsRepository

/** A fresh conversation: its ongoing session and whether another one is coming go into the state. */
class UpdateConversationDetail(
    private val conversation: app.chat3.ConversationDetail,
    private val viewModel: RalteDexViewModel
) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(
        currentOngoingSession = conversation.sessions?.firstOrNull { it.isOngoing },
        hasUpComingSession = conversation.sessions?.any { it.status == app.chat.state.SessionStatus.UPCOMING } == true
    )
}
