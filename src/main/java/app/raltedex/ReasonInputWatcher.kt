/*
 * Handles the reason typed into a text input dialog. A non-blank reason and a non-null
 * isExtensionPayable in the captured state launch the view model's blockUser for the conversation,
 * using that value's objectId. Any other input shows a long snackbar with a dismiss action.
 */
package app.raltedex

import android.content.Context
import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.view.BaseFragment
import app.view.ModeClickListener
import app.chat3.ConversationDetail
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R
import com.calvavo.raltedex.RalteDexViewModel
import app.fragments.TextInputDialog
import kotlinx.coroutines.launch

class ReasonInputWatcher(
    private val state: RalteDexViewState,
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail,
    private val context: Context,
    private val fragment: BaseFragment
) : TextInputDialog.TextInputCallback {

    override fun onTextEntered(text: Editable) {
        val peerExtensionSubscription = state.isExtensionPayable
        // Whitespace-only text counts as blank, so "  " shows the snackbar, and a null
        // isExtensionPayable shows it even when the text is valid.
        if (text.isBlank() || peerExtensionSubscription == null) {
            val message = context.getString(R.string.empty_input_message)
            val view = fragment.requireView()
            try {
                val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                // A null anchor view lets the snackbar take its default position.
                snackBar.setAnchorView(null as android.view.View?)
                snackBar.setAction(R.string.btn_dismiss, ModeClickListener.ALT_MODE)
                snackBar.show()
            } catch (e: Exception) {
                // Failures while showing the snackbar are ignored
            }
            return
        }

        // The reason is sent exactly as typed, with no trimming.
        val reason = text.toString()
        // A null objectId (the peer's) is sent as an empty string instead of stopping the request.
        val res = peerExtensionSubscription.objectId.orEmpty()
        viewModel.viewModelScope.launch {
            viewModel.blockUser(conversationDetail, res, reason)
        }
    }

    override fun onConfirm() {

    }
}
