/*
 * Reacts to the outcome of a post deletion. On success it shows a cancelable confirmation dialog
 * whose confirm lambda refreshes the view model and navigates up from the current destination. On
 * failure it shows a snackbar with the delete-failure message.
 */
package app.channel.posts

import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

class DeletePostResultHandler(
    private val fragment: InspireFragment
) : (Outcome<*>) -> Unit {

    override fun invoke(outcome: Outcome<*>) {
        // Any Outcome subtype other than Success or Failure reaches else and does nothing.
        when (outcome) {
            is Success -> {
                fragment.showConfirmDialog(
                    title = R.string.delete_post_success_title,
                    confirmMsg = R.string.delete_post_success_message,
                    confirmBtn = R.string.btn_okay,
                    isCancelable = true
                ) {
                    fragment.viewModel.refresh()
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            is Failure -> {
                fragment.showSnackbar(
                    message = fragment.requireContext().getString(R.string.delete_post_failure)
                )
            }
            else -> Unit
        }
    }
}
