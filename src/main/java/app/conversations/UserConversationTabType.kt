package app.conversations

/** The chats tab's tabs for a user who is not an advisor (no advisor tab). */
typealias UserConversationTabType = ConversationTab
