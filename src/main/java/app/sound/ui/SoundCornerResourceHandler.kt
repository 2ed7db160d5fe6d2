/*
 * Renders the sound corner list result in the fragment. A failure goes to the shared error handler
 * with the activity, a success fills the adapter, and both log the corners__data_fetch event with
 * the outcome.
 */
package app.sound.ui

import app.error.ErrorActionHandler
import app.ui.route.Result
import app.sound.SoundItemData
import com.calvavo.corners.sound.SoundCornerFragment

class SoundCornerResourceHandler(
    private val fragment: SoundCornerFragment
) : (Result<List<SoundItemData>>) -> Unit {
    override fun invoke(soundCornerResource: Result<List<SoundItemData>>) {
        // A result that is neither Failure nor Success, such as Loading, changes nothing and logs
        // nothing.
        if (soundCornerResource is Result.Failure) {
            ErrorActionHandler.handleError(soundCornerResource.errorResponse, fragment.requireActivity())
            fragment.cornerAnalyticsLogger.log("corners__data_fetch", false)
        } else if (soundCornerResource is Result.Success) {
            fragment.soundAdapter.submitList(soundCornerResource.data)
            fragment.cornerAnalyticsLogger.log("corners__data_fetch", true)
        }
    }
}
