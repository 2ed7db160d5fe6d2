/*
 * Writes the text into the message field only when it was not sent. In both cases it then
 * dispatches ConsumeInputTextAction to the view model's state.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment
import app.binding2.ChatScreenBinding

class TextUpdateAction(
    private val binding: ChatScreenBinding,
    private val fragment: RalteDexFragment
) : (String, Boolean) -> Unit {
    override fun invoke(text: String, isSent: Boolean) {
        if (!isSent) {
            binding.messageInput.setText(text)
        }
        fragment.viewModel.setState(ConsumeInputTextAction)
    }
}
