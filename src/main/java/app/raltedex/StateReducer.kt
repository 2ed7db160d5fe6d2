package app.raltedex

import app.chat3.ConversationDetail
import app.ui.route.Result

/** Folds a conversation request's result (end, extend) into the chat screen's state. */
typealias StateReducer = (RalteDexState, Result<ConversationDetail>) -> RalteDexState
