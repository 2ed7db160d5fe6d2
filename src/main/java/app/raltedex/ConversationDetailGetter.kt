package app.raltedex

/**
 * Property reference to RalteDexViewState.conversationDetail, usable as a selector function.
 */
val conversationDetailGetter = RalteDexViewState::conversationDetail
