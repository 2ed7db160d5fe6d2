/*
 * Handles the result of deleting a conversation the same way block-user results are handled. A
 * success result shows an alert whose dismissal pops the back stack through
 * DeleteConversationSuccessDismiss, a failure shows a snackbar, and loading or other results leave
 * the screen unchanged.
 */
package app.raltedex

import app.ui.route.Result
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

internal class DeleteConversationResultHandler(private val fragment: RalteDexFragment) : Function1<Result<Boolean>, Unit> {
    override fun invoke(deleteConversationAsync: Result<Boolean>) {
        if (deleteConversationAsync is Result.Success) {
            RalteDexFragment.showAlertDialog(
                fragment,
                fragment.context?.getString(R.string.delete_conversation_success_title),
                fragment.context?.getString(R.string.delete_conversation_success_message),
                fragment.context?.getString(R.string.btn_okay),
                true,
                DeleteConversationSuccessDismiss(fragment)
            )
        } else if (deleteConversationAsync is Result.Failure) {
            // requireContext throws if the fragment is no longer attached.
            fragment.showSnackbar(fragment.requireContext().getString(R.string.delete_conversation_failure))
        }
    }
}
