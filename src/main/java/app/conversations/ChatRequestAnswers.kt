package app.conversations

import app.chat3.ChatRequest
import app.home.AnalyticsEvents
import app.ui.route.Result
import com.calvavo.home.conversations.ConversationListViewModel

// The chat request sheet's accept and reject, under the names its handler and job use.

/** Logs the advisor's answer to a chat request from the sheet. */
fun AnalyticsEvents.logChatRequestResponse(chatRequestId: String?, chatAccepted: Boolean, apiExecuted: Boolean) =
    trackRalteDexRequestClicked(chatRequestId, chatAccepted, apiExecuted)

/** Reloads the chat requests the sheet shows. */
fun ConversationListViewModel.loadChatRequests() = getChatRequests()

/** An answer without its request reads as "no answer yet". */
fun Result<ChatRequest?>.withoutNull(): Result<ChatRequest> = when (this) {
    is Result.Success -> data?.let { Result.Success(it) } ?: Result.Initialized()
    is Result.Failure -> Result.Failure(errorResponse)
    is Result.Loading -> Result.Loading()
    is Result.Initialized -> Result.Initialized()
}

/** Logs a chat opened from a list: the list's screen and where the tap leads. */
fun AnalyticsEvents.trackConversationOpened(fromPage: String, trigger: String?, conversationDetail: app.chat3.ConversationDetail) =
    trackConversationOpened(currentScreen = fromPage, destinationScreen = trigger, conversation = conversationDetail)
