package chatdata

/** The chat screen's repository: the one chat repository of the app. */
typealias IPeerChatRepository = app.chat3.ChatRepository
