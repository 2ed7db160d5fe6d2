package conversations

import app.chat3.ChatRequest
import app.conversations.ConversationListViewState
import app.ui.route.Result

/** The chat requests the sheet lists, read from the chats tab's state. */
val ChatRequestsSheetProperty: (ConversationListViewState) -> Result<List<ChatRequest>> =
    ConversationListViewState::availableChatRequests
