package app.raltedex

import android.app.Dialog
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexFragment
import kotlinx.coroutines.launch

class FavouriteDialogAction(
    val fragment: RalteDexFragment,
    val dialog: Dialog
) : Function2<String, Boolean, Unit> {
    override fun invoke(
        text: String,
        isPencil: Boolean
    ) {
        // Pencil mode copies the favourite text into the input. Otherwise the favourite whose
        // message id this is (the delete icon's) is removed through the repository.
        if (isPencil) {
            // Text the user has already typed is not replaced
            if (!fragment.chatBinding.messageInput.text.isNullOrEmpty() && !fragment.chatBinding.messageInput.text.isNullOrBlank()) {
                dialog.dismiss()
                return
            }
            fragment.chatBinding.messageInput.setText(text)
        } else {
            // Deletion is launched, so the toast and dismiss run before it completes.
            fragment.viewModel.viewModelScope.launch { fragment.viewModel.repository.deleteConversation(text) }
            Toast.makeText(fragment.context, "Message removed from favourite list...", Toast.LENGTH_SHORT).show()
        }
        // Both branches end by dismissing the dialog.
        dialog.dismiss()
    }
}
