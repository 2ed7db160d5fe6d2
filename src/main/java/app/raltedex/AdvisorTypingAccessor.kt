/*
 * Reads whether the advisor is typing from a RalteDex state.
 */
package app.raltedex

object AdvisorTypingAccessor {
    fun get(state: RalteDexState) = state.isAdvisorTyping
}
