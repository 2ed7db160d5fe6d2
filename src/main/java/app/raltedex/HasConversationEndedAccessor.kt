package app.raltedex

/**
 * Property reference for reading hasConversationEnded from a RalteDexState.
 */
internal val HasConversationEndedAccessor = RalteDexState::hasConversationEnded
