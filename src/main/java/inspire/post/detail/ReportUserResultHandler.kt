/*
 * Handles the outcome of a report request on the post detail screen. On Success it pops the
 * navigation back stack, which leaves the screen. On Failure it stays and shows a snackbar with
 * the report post failure text. Any other outcome does nothing.
 */
package inspire.post.detail

import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import androidx.navigation.fragment.NavHostFragment

internal class ReportUserResultHandler(
    private val fragment: InspirePostDetailFragment,
): (Outcome<*>) -> Unit{
    override fun invoke(
        reportUserAsync: Outcome<*>,
    ) {
        if(reportUserAsync is Success){
            NavHostFragment.findNavController(fragment).popBackStack()
        }else if(reportUserAsync is Failure){
            fragment.apply {
                showSnackbar(
                    this,
                    requireContext().getString(R.string.report_post_failure),
                )
            }
        }
    }
}
