/*
 * Turns the Async result of a block-user request into UI feedback on InspireFragment. Success
 * opens a cancelable confirmation dialog whose button runs RefreshClickHandler, so posts are
 * reloaded and post state is reset. Failure shows a snackbar.
 */
package app.channel.posts

import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.inspire.InspireFragment

internal class BlockUserResultHandler(
    private val fragment: InspireFragment
) : Function1<Async<*>, Unit> {

    override fun invoke(blockUserAsync: Async<*>) {
        // Any other Async state, such as in-progress or not yet started, falls to the else branch
        // and shows nothing.
        when (blockUserAsync) {
            is Success -> {
                fragment.showConfirmDialog(
                    title = R.string.block_user_success_title,
                    confirmMsg = R.string.block_user_success_message,
                    confirmBtn = R.string.btn_okay,
                    isCancelable = true,
                    clickHandler = RefreshClickHandler(fragment)
                )
            }
            is Failure -> {
                fragment.showSnackbar(fragment.requireContext().getString(R.string.block_user_failure))
            }
            else -> Unit
        }
    }
}
