/*
 * Handles the outcome of deleting a post from the post detail screen. On Success it pops the
 * navigation back stack, which leaves the screen. On Failure it stays and shows a snackbar with
 * the delete failure text. Any other outcome, such as Idle, does nothing.
 */
package inspire.post.detail

import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import androidx.navigation.fragment.NavHostFragment

internal class DeletePostResultHandler(
    private val fragment: InspirePostDetailFragment,
): (Outcome<*>) -> Unit{
    override fun invoke(
        deletePostAsync: Outcome<*>,
    ) {
        if(deletePostAsync is Success){
            NavHostFragment.findNavController(fragment).popBackStack()
        }else if(deletePostAsync is Failure){
            fragment.apply {
                showSnackbar(
                    this,
                    requireContext().getString(R.string.delete_post_failure),
                )
            }
        }
    }
}
