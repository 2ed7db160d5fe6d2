/*
 * Reads the first message used to start a conversation.
 */
package app.raltedex

object FirstMessageAccessor {
    operator fun get(state: RalteDexViewState) = state.firstMessageToStartConversation
}
