/*
 * Exposes a property reference that reads hasConversationEnded from a RalteDexState.
 */
package app.raltedex

internal val ConversationEndedFlagAccessor = RalteDexState::hasConversationEnded
