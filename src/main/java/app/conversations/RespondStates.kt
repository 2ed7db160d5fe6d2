package app.conversations

import app.ui.route.Result

/** Back to "no answer in progress" once the answer to a chat request was handled. */
val ResetRespondState: ConversationListState.() -> ConversationListState = {
    copy(respondToRequestState = Result.Initialized())
}
