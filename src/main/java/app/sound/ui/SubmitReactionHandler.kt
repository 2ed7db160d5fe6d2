/*
 * Shows the outcome of a reaction submission. Failures go to the shared error handler with the
 * activity, and a success shows a short toast naming the reaction.
 */
package app.sound.ui

import android.widget.Toast
import app.error.ErrorActionHandler
import app.sound.SoundCornerReactionResponse
import app.ui.route.Result
import com.calvavo.corners.sound.SoundCornerFragment

class SubmitReactionHandler(
    private val fragment: SoundCornerFragment
) : (Result<List<SoundCornerReactionResponse>>, String?) -> Unit {
    override fun invoke(
        submitReactionResource: Result<List<SoundCornerReactionResponse>>,
        reactionSubmitted: String?
    ) {
        // Results that are neither Failure nor Success, such as Loading, show nothing.
        if (submitReactionResource is Result.Failure) {
            ErrorActionHandler.handleError(submitReactionResource.errorResponse, fragment.requireActivity())
        } else if (submitReactionResource is Result.Success) {
            // No toast appears when the name is null. For example, reaction "like" shows "like
            // submitted!".
            reactionSubmitted?.let { reaction ->
                Toast.makeText(
                    fragment.requireContext(),
                    "$reaction submitted!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
