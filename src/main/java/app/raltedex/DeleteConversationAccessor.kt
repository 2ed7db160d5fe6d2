/*
 * Reads the delete-conversation value from a RalteDex state.
 */
package app.raltedex

object DeleteConversationAccessor {
    fun get(state: RalteDexState) = state.deleteConversation
}
