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

/**
 * The feedback sheet's un-endorse control: the title, shown while endorsed; a tap clears the
 * endorsement (FeedbackTextClickListener's default case).
 */
val FeedbackOptionsBinding.skipButton get() = titleText

/** Closes the sticker picker from its app bar's back arrow. */
class DialogDismissLambda(private val dialog: android.app.Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

/** Where the report dialog's tags are configured (remote config). */
val RalteDexViewModel.configRepository: RalteDexConfig get() = remoteConfig

fun RalteDexConfig.getReportTags() = fetchReportTags()


/** A fresh conversation: its ongoing session goes into the state (whether another one is coming is the extension answer's, fetched with the plans). */
class UpdateConversationDetail(
    private val conversation: app.chat3.ConversationDetail,
    private val viewModel: RalteDexViewModel
) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(
        currentOngoingSession = conversation.sessions?.firstOrNull { it.isOngoing },
    )
}

/** Runs an action after the current state update, in the view model's scope. */
class ActionScheduler(private val scope: kotlinx.coroutines.CoroutineScope) {
    fun schedule(action: () -> Unit) {
        scope.launch { action() }
    }
}

val RalteDexViewModel.actionScheduler get() = ActionScheduler(viewModelScope)

/** The ongoing session of [conversation], as the state holds it. */
class ConversationStateUpdate(private val conversation: app.chat3.ConversationDetail) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(
        currentOngoingSession = conversation.sessions?.firstOrNull { it.isOngoing },
    )
}

/**
 * The app bar's title: fetches the other person's profile (the state's raltedexUserProfileResult,
 * which opens the profile sheet). The advisor sees a peer, the peer sees an advisor.
 */
class TitleClickHandler(
    private val fragment: RalteDexFragment,
    private val conversation: app.chat3.ConversationDetail,
    private val state: RalteDexViewState
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val userId = state.user?.userId ?: return
        viewModel.viewModelScope.launch {
            UserProfileCoroutine(state.isPeerExtensionActive, viewModel, conversation.conversationId)
        }
    }
}

/** The app bar's avatar opens the same profile as its title. */
typealias AvatarClickHandler = TitleClickHandler

/** The add-to-favourite nudge's button: the same flow as the app bar's add icon. */
class CornerViewState(private val fragment: RalteDexFragment) : () -> Unit {
    override fun invoke() {
        AddFavouriteClickHandler(fragment, fragment.viewModel.currentState())()
    }
}

/** The timer bar under the messages (bottom_timer_bar); a tap opens the guidelines. */
val app.binding2.ChatScreenBinding.headerLayout get() = contentLayout

/** The feedback sheet names the person the feedback is about. */
fun FeedbackOptionsBinding.setFooter(name: String?) = setEndorseText(name)

/** The app bar's title: the other person's name. */
val RalteDexViewState.loadingMessage: String? get() = userName

/** The payments data source the order listener observes. */
val RalteDexViewModel.dataSource get() = paymentDataSource

/** An order's analytics properties (id, amount, currency, status, what it pays for). */
fun AnalyticsTracker.orderProperties(order: payment.Order?) = app.ui.base.CohortRepository(analyticsRepository).orderProperties(order)

/** After a paid order: the extension details and wallet shown in the chat are fetched again. */
fun RalteDexViewModel.getPaymentHistory() = refreshState()

/** After a paid order: the conversation (its sessions and payment state) is fetched again, silently. */
fun RalteDexViewModel.getPendingPayments() = sendLambda(true)

/**
 * Fetches the older messages of this conversation from the chat SDK (with the other person's id).
 * Success or the failure's cause is the outcome; no conversation or user yet is a failure.
 */
suspend fun RalteDexViewModel.loadPreviousMessages(conversationId: String): app.result2.Outcome<Unit> {
    val state = currentState()
    val conversation = state.conversation ?: chatRepository.getConversation(conversationId) ?: return app.result2.Fail()
    val userId = state.user?.userId ?: return app.result2.Fail()
    return try {
        chatRepository.handleMessages(beldaZa.getPreviousMessages(conversation.getPeerFor(userId).id))
        app.result2.Success(Unit)
    } catch (e: Exception) {
        app.result2.Fail(e)
    }
}

/** Runs [action] on the current state (ViewModelStateLaunch: creates the extension order). */
fun RalteDexViewModel.getPaymentGateways(action: (RalteDexViewState) -> Unit) = withState(action)

/** Forgets the replayed event once handled. */
fun MutableSharedFlow<*>.clear() = resetReplayCache()

/** The chat timer's alert settings: alerts show while the conversation is ongoing. */
class ChatAlertSettings(val alertsEnabled: Boolean)

val RalteDexViewState.chatSettings: ChatAlertSettings get() = ChatAlertSettings(conversation?.isOngoing == true)

/** The timer's throttled refresh: the conversation details are fetched again, silently. */
fun RalteDexViewModel.refreshChatDetails() = sendLambda(true)

/** Alert 0 (SHOW_PRIMARY_ALERT): the primary banner shows. */
object StartAlertReducer : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(showPrimaryBanner = true)
}

/** Alert 1 (SHOW_SECONDARY_ALERT): the secondary banner shows. */
object FirstWarningReducer : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(showSecondaryBanner = true)
}

/** Alert 2 (HIDE_PRIMARY_ALERT): the primary banner hides. */
object ExtensionAlertReducer : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(showPrimaryBanner = false)
}

/** Alert 3 (HIDE_SECONDARY_ALERT): the secondary banner hides. */
object SecondWarningReducer : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(showSecondaryBanner = false)
}

/** Alert 5 (SHOW_EXTENSION_ENABLED_DIALOG_ALERT): the extension nudge's alert was reached. */
object EndAlertReducer : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(alertReachedForExtensionNudge = true)
}

/** Every tick: the minutes left in the session and before the chat ends. */
class TimerProgressReducer(private val elapsedMinutes: Int, private val remainingMinutes: Int) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(
        timeLeftForCurrentSession = remainingMinutes,
        timeLeftForChatEnd = remainingMinutes,
        minutesRemainingBeforeChatEnd = remainingMinutes
    )
}
