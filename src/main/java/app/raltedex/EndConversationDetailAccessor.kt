package app.raltedex

/**
 * Selects endConversationDetail from RalteDexViewState for state observers.
 */
object EndConversationDetailAccessor {
    operator fun get(state: RalteDexViewState) = state.endConversationDetail
}
