/*
 * Applies a load outcome to the chat screen. The refresh spinner is stopped for every outcome; a
 * Success scrolls to the last message when the fragment's autoScroll is on; a Failure shows the
 * generic error snackbar.
 */
package app.raltedex

import app.binding2.ChatScreenBinding
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import com.calvavo.raltedex.RalteDexFragment

class ChatStateHandler(
    private val binding: ChatScreenBinding,
    private val fragment: RalteDexFragment
) : (Outcome<Unit>) -> Unit {
    override fun invoke(outcome: Outcome<Unit>) {
        binding.swipeRefresh.isRefreshing = false
        when (outcome) {
            is Success -> if (fragment.autoScroll) {
                binding.messageList.scrollToPosition(
                    fragment.messagesAdapter.itemCount - 1
                )
            }
            is Failure -> fragment.showSnackbar(
                fragment.requireContext().getString(com.calvavo.R.string.error_generic)
            )
            else -> {}
        }
    }
}
