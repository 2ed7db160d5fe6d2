/*
 * Waits 700 ms, then clears the view model's typing flag; cancelling during the delay skips the
 * reset.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment
import kotlinx.coroutines.delay

class TypingIndicatorCoroutine(
    private val fragment: RalteDexFragment
) {
    suspend operator fun invoke() {
        delay(700)

        val viewModel = fragment.viewModel
        viewModel.setUserTyping(false)
    }
}
