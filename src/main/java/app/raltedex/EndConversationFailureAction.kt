/*
 * A callback for the end-conversation result. It shows a snackbar with the
 * end_conversation_failure string only when the result is a Failure, and does nothing for any
 * other result.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment
import com.calvavo.R
import app.ui.route.Result

class EndConversationFailureAction(private val fragment: RalteDexFragment) : (Result<*>) -> Unit {
    override fun invoke(quit: Result<*>) {
        if (quit is Result.Failure) {
            fragment.showSnackbar(fragment.requireContext().getString(R.string.end_conversation_failure))
        }
    }
}
