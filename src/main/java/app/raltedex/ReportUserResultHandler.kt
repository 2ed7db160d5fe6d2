/*
 * Reacts to a Result<Unit>: Success opens an alert dialog built from string resources, Failure
 * shows a snackbar, and any other Result subtype does nothing.
 */
package app.raltedex

import app.ui.route.Result
import app.view.BaseFragment
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

internal class ReportUserResultHandler(val fragment: RalteDexFragment) : (Result<Unit>) -> Unit {

  override fun invoke(p1: Result<Unit>) {
    if (p1 is Result.Success) {
      val g = fragment
      // context?.getString passes null strings when the fragment has no context.
      RalteDexFragment.showAlertDialog(g, g.context?.getString(R.string.report_user_success_title), fragment.context?.getString(R.string.report_user_success_message), fragment.context?.getString(R.string.btn_okay), true, ViewClickLambda(fragment))
    } else if (p1 is Result.Failure) {
      val g = fragment
      // requireContext throws if the fragment is detached.
      g.showSnackbar(g.requireContext().getString(R.string.report_user_failure))
    }
  }
}
