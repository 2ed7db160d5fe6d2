/*
 * Passes the given message straight to the chat repository's deleteChatSession.
 */
package app.raltedex

import app.chat3.ChatMessage
import com.calvavo.raltedex.RalteDexViewModel

suspend fun RalteDexViewModel.starredMessage(request: ChatMessage) {
    chatRepository.deleteChatSession(request)
}
