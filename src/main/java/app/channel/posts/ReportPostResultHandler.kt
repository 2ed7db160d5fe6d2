/*
 * Reacts to each report-post result. Success opens a cancelable confirmation dialog whose button
 * refetches the posts and then resets the post state. Failure shows a snackbar. Loading and any
 * other state are ignored.
 */
package app.channel.posts

import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.inspire.InspireFragment

internal class ReportPostResultHandler(private val fragment: InspireFragment) :
  (Async<Unit>) -> Unit {
  override fun invoke(reportUserAsync: Async<Unit>) {
    when (reportUserAsync) {
      is Success -> {
        InspireFragment.showConfirmDialog(
          fragment,
          R.string.report_post_success_title,
          R.string.report_post_success_message,
          R.string.btn_okay,
          cancelable = true
        ) {
          // refresh the feed after a successful report
          fragment.viewModel.fetchInspirePosts()
          fragment.viewModel.reduce(ResetPostStateReducer)
        }
      }
      is Failure -> {
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        fragment.showSnackbar(fragment.requireContext().getString(R.string.report_post_failure))
      }
      else -> {
        // no-op
      }
    }
  }
}
