/*
 * Reacts to each edit of the message field. It sets the binding's loading flag when the field is
 * empty, marks the user as typing, and restarts the typing-indicator coroutine on a new scope.
 */
package app.raltedex

import android.text.Editable
import android.text.TextWatcher
import com.calvavo.raltedex.RalteDexFragment
import app.binding2.ChatScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChatInputWatcher(
    private val binding: ChatScreenBinding,
    private val fragment: RalteDexFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.isLoading = binding.messageInput.text.toString().isEmpty()
        fragment.viewModel.setUserTyping(true)
        // Cancelling the stored scope first stops the previous typing job; without this, quick
        // edits would leave several TypingIndicatorCoroutine runs alive at once.
        fragment.appEventsProvider?.cancel()

        // Each text change restarts the typing job on a fresh main-thread scope
        val appEventsScope = CoroutineScope(Job() + Dispatchers.Main)
        fragment.appEventsProvider = appEventsScope

        appEventsScope.launch { TypingIndicatorCoroutine(fragment).invoke() }
    }
}
