package app.conversations

/** The chats tab's screen state, under the name its observers use. */
typealias ConversationListState = ConversationListViewState
