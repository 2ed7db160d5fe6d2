/*
 * Passes the given chat message to the repository's markSessionEnded and suspends until that call
 * returns.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import app.chat3.ChatMessage

class RetryMessageCoroutine(private val model: RalteDexViewModel, private val message: ChatMessage) {

    suspend operator fun invoke() {
        model.chatRepository.markSessionEnded(message)
    }
}
