/*
 * In an endless loop, asks the model's bot to receive messages with the argument 3000L.
 */
package app.cytevia

import com.calvavo.snuggle.CyteviaViewModel
import kotlinx.coroutines.CoroutineScope

class StartCyteviaChatCoroutine(private val model: CyteviaViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            model.cyteviaBot.receiveMessages(3000L)
        }
    }
}
