package app.raltedex

import android.content.Context
import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.chat3.BannerType
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import app.chat3.SystemMessageCategory
import app.fragments.BlacklistDialog
import app.fragments.TextInputDialog
import app.payments.PaymentDataSource
import app.remoteconfig.RemoteConfigManager2
import app.ui.base.PaymentAnalytics
import app.ui.route.ErrorResponse
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexFragment
import com.calvavo.raltedex.RalteDexViewModel
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.CreateOrderData

// The chat screen's members under the names and forms its helpers call them by.

/** A JSON remote-config value read as [c] (null when blank or unreadable). */
fun <T> RemoteConfigManager2.getObject(key: String, c: Class<T>): T? = getJsonConfig(key, c)

/** [getObject] of a criteria list. */
fun <T> RemoteConfigManager2.getCriteria(key: String, c: Class<T>): T? = getJsonConfig(key, c)

/** The timer-alert job of a session, as a coroutine block for launch. */
internal fun TimerAlertCoroutine(
    conversation: ChatSession?,
    viewModel: RalteDexViewModel,
    alertMinutes: List<Int>,
    chatExtensionAlertMinutes: List<Int>,
    chatMaxDurationMins: Int,
    secondaryBannerContent: String?,
    halfMaxDurationMins: Int,
    state: RalteDexState
): suspend CoroutineScope.() -> Unit = {
    startTimerAlertCoroutine(
        conversation, viewModel, alertMinutes, chatExtensionAlertMinutes,
        chatMaxDurationMins, secondaryBannerContent, halfMaxDurationMins, state
    )
}

/** The screen's one-off events: an action dispatched here runs once. */
object RalteDexEvents {
    fun dispatch(action: () -> Unit) = action()
}

val RalteDexViewModel.events: RalteDexEvents get() = RalteDexEvents

/** Tells the peer that the user is typing (true) or has stopped (false). */
fun RalteDexViewModel.setUserTyping(isTyping: Boolean) {
    viewModelScope.launch {
        // Nothing is sent without the conversation or the signed-in user.
        val conversation = chatRepository.getConversation(conversationId) ?: return@launch
        val userId = currentState().user?.userId ?: return@launch
        beldaZa.setTypingState(
            conversation.getPeerFor(userId).id, isTyping, conversation.activeSessionId, conversationId
        )
    }
}

/** Restarts the chat's alerts for a new duration: the running alert job stops, then [listener] runs. */
fun ChatTimer.start(listener: ChatTimerListener) {
    reset {}
    listener()
}

/** Starts the banner and timer alerts of the view model's conversation again. */
class ChatTimerListener(private val viewModel: RalteDexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launchBannerUpdateTimer()
    }
}

/** The add-advisor-to-favourites dialog's confirm action. */
internal typealias MentorFavouriteListener = FavModalCtaHandler

/** The end-chat dialog's answer: ends the conversation. */
typealias EndChatTextInputCallback = EndChatConfirmListener

/** The delete-chat dialog's answer: any submission deletes the conversation. */
class DeleteChatTextInputCallback(
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail
) : TextInputDialog.TextInputCallback {
    override fun onTextEntered(text: Editable) {
        viewModel.viewModelScope.launch { DeleteConversationCoroutine(viewModel, conversationDetail).invoke() }
    }

    override fun onConfirm() {
    }
}

/** [TextInputDialog.show2] with the names the chat menu passes. */
fun TextInputDialog.Companion.show(
    context: Context,
    title: String,
    subtitle: String,
    iconRes: Int,
    cancelable: Boolean,
    hintRes: Int,
    positiveRes: Int,
    negativeRes: Int,
    dialogButtonBackground: Int? = null,
    textInputCallback: TextInputDialog.TextInputCallback
) = show2(context, title, subtitle, iconRes, cancelable, hintRes, positiveRes, negativeRes, dialogButtonBackground, textInputCallback)

/** The chat extension's payment events. */
val RalteDexViewModel.paymentTracker: PaymentAnalytics get() = PaymentAnalytics(analyticsTracker.analyticsRepository)

/** Creates the order of a subscription (the extension's payment). */
fun PaymentDataSource.create(data: CreateOrderData) = createSubscriptionOrder(data)

/** A failed result's error. */
val Result.Failure<*>.error: ErrorResponse get() = errorResponse

/** [RalteDexViewModel.sendSystemMessage] */
fun RalteDexViewModel.addSystemMessage(message: ConversationDetail, category: SystemMessageCategory) =
    sendSystemMessage(message, category)

/**
 * Shows [bannerType] with [context] as the chat's top banner. The banner's own type decides how
 * long it stays; [shouldAutoHide] is not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun RalteDexViewModel.showBanner(bannerType: BannerType, context: String?, shouldAutoHide: Boolean) =
    updatePrimaryContentToRalteDexBanner(bannerType, context)

/** Logs the user's answer [response] to the extension offer as a conversation action. */
fun RalteDexViewModel.trackExtensionResponse(response: String) = trackConversationAction(response)

/** The screen's analytics. */
fun RalteDexFragment.analytics(): AnalyticsTracker = analyticsLogger

// The extension-enabled dialog's fields on the two-button dialog's builder.

/** The dialog's text under the title. */
var BlacklistDialog.BlacklistDialogBuilder.message: CharSequence?
    get() = subtitle
    set(value) { subtitle = value }

/** The text of the button that runs [onCancel]. */
var BlacklistDialog.BlacklistDialogBuilder.negativeText: CharSequence?
    get() = primaryButtonText
    set(value) { primaryButtonText = value }

/** The other button's text. */
var BlacklistDialog.BlacklistDialogBuilder.cancelText: CharSequence?
    get() = secondaryButtonText
    set(value) { secondaryButtonText = value }

/** What the [negativeText] button does. */
var BlacklistDialog.BlacklistDialogBuilder.onCancel: ((View) -> Unit)?
    get() = firstButtonListener
    set(value) { firstButtonListener = value }

/** The name a plan kind is shown under (its server value). */
val payment.SubscriptionFor.title: String get() = value

/** [AnalyticsTracker.analyticsRepository] */
val AnalyticsTracker.tracker get() = analyticsRepository
