/*
 * Reacts to the outcome of responding to a request: a Failure shows the generic error snackbar,
 * and any other outcome is ignored.
 */
package app.fragment

import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.home.notification.NotificationsFragment
import app.result2.Outcome
import app.result2.Failure

class RespondToRequestErrorHandler(
  val fragment: NotificationsFragment
) : Function1<app.result2.Outcome<*>, Unit> {
  override fun invoke(responseStateAsync: Outcome<*>) {
    if (responseStateAsync is Failure) {
      fragment.showSnackbar(fragment.requireContext().getString(R.string.error_generic))
    }
  }
}
