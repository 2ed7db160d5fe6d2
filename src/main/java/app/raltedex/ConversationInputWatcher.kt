/*
 * Dialog callback that launches DeleteConversationCoroutine for the stored conversation in
 * viewModelScope once any text is entered, so the work is tied to the view model rather than the
 * dialog. Confirming does nothing.
 */
package app.raltedex

import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.chat3.ConversationDetail
import app.fragments.TextInputDialog
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class ConversationInputWatcher(
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail
) : TextInputDialog.TextInputCallback {
    override fun onTextEntered(input: Editable) {
        viewModel.viewModelScope.launch {
            app.raltedex.DeleteConversationCoroutine(viewModel, conversationDetail).invoke()
        }
    }

    override fun onConfirm() = Unit
}
