/*
 * Turns each outcome of creating a post into changes on the post screen. Success, Idle and Failure
 * all hide the keyboard first. Success stops loading, records the post as created and closes the
 * fragment. Failure keeps the screen open.
 */
package inspire.post.detail

import app.databinding.PostDetailBinding
import app.result2.Failure
import app.result2.Idle
import app.result2.Outcome
import app.result2.Success
import app.view.closeFragment
import app.view.hideKeyboardFor
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.inspire.post.InspirePostFragment

internal class CreatePostResultHandler(
    private val fragment: InspirePostFragment,
    private val button: PostDetailBinding,
): (Outcome<*>) -> Unit{
    override fun invoke(
        response: Outcome<*>,
    ) {

        if(response is Success){
            hideKeyboardFor(fragment)
            button.setIsLoading(false)
            fragment.apply {
                viewModel.setPostCreated(true)
            }
            closeFragment(fragment)
        }else if(response is Idle){
            hideKeyboardFor(fragment)
            // Idle counts as a request in progress here, so the button keeps showing loading until
            // Success or Failure arrives.
            button.setIsLoading(true)
        }
        else if(response is Failure){
            hideKeyboardFor(fragment)
            button.setIsLoading(false)
            fragment.apply {
                // The message is the generic error text, and the post is recorded as not created.
                showSnackbar(this, requireContext().getString(R.string.error_generic))
                viewModel.setPostCreated(false)
            }
        }
    }
}
