/*
 * Reacts to the result of blocking a user. On success it shows an alert built from string
 * resources, and dismissing that alert pops the back stack through BlockUserSuccessDismiss. On
 * failure it shows a snackbar; loading and other results do nothing.
 */
package app.raltedex

import app.ui.route.Result
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

internal class BlockUserResultHandler(private val fragment: RalteDexFragment) : Function1<Result<Unit>, Unit> {
    override fun invoke(blockUserAsync: Result<Unit>) {
        if (blockUserAsync is Result.Success) {
            RalteDexFragment.showAlertDialog(
                fragment,
                fragment.context?.getString(R.string.block_user_success_title),
                fragment.context?.getString(R.string.block_user_success_message),
                fragment.context?.getString(R.string.btn_okay),
                true,
                BlockUserSuccessDismiss(fragment)
            )
        } else if (blockUserAsync is Result.Failure) {
            // requireContext throws if the fragment is detached, unlike the nullable context
            // lookups used for the dialog text.
            fragment.showSnackbar(fragment.requireContext().getString(R.string.block_user_failure))
        }
    }
}
