/*
 * Handles the outcome of blocking a user from the post detail screen. On Success it pops the
 * navigation back stack, which leaves the screen. On Failure it keeps the screen and shows a
 * snackbar with the block failure text. Any other outcome, such as Idle, does nothing.
 */
package inspire.post.detail

import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostDetailFragment
import androidx.navigation.fragment.NavHostFragment

internal class BlockUserResultHandler(
    private val fragment: InspirePostDetailFragment,
): (Outcome<*>) -> Unit{
    override fun invoke(
        blockUserAsync: Outcome<*>,
    ) {
        if(blockUserAsync is Success){
            NavHostFragment.findNavController(fragment).popBackStack()
        }else if(blockUserAsync is Failure){
            fragment.apply {
                showSnackbar(
                    this,
                    requireContext().getString(R.string.block_user_failure),
                )
            }
        }
    }
}
