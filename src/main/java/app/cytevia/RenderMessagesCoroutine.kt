/*
 * Waits 10 ms, then scrolls the message list to the adapter's last position, itemCount - 1. With 5
 * items it scrolls to index 4.
 */
package app.cytevia

import app.cytevia.databinding.CyteviaBinding
import com.calvavo.snuggle.CyteviaFragment
import kotlinx.coroutines.CoroutineScope

class RenderMessagesCoroutine(
    private val binding: CyteviaBinding,
    private val fragment: CyteviaFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(10)
        binding.messageList.scrollToPosition(fragment.contentAdapter.itemCount - 1)
    }
}
