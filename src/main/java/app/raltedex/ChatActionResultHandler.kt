/*
 * Reacts to a chat action's result: a success shows a short "Added" toast, and a failure passes
 * its error response to the default action handler.
 */
package app.raltedex

import android.widget.Toast
import com.calvavo.raltedex.RalteDexFragment
import app.raltedex.RalteDexActionHandler as ActionHandler
import app.ui.route.Result

class ChatActionResultHandler(
    private val fragment: RalteDexFragment
) : Function1<Result<*>?, Unit> {
    /**
     * A null result, or one that is neither Success nor Failure, does nothing.
     */
    override fun invoke(result: Result<*>?) {
        if (result is Result.Success) {
            Toast.makeText(fragment.context, "Added", Toast.LENGTH_SHORT).show()
        } else if (result is Result.Failure) {
            val errorResponse = result.errorResponse
            ActionHandler.default(errorResponse, fragment.requireActivity())
        }
    }
}
