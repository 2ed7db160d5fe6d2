/*
 * Sends a reaction for a sound by building a SoundsCornerReactionUpdater flow from the view
 * model's repository. The view model collects the flow, storing each result with the reaction name
 * through ReactionSubmittedUpdater.
 */
package app.sound.ui

import app.corners.CornersRepository
import app.corners.SoundsCornerReactionUpdater
import app.sound.SoundCornerReactionResponse
import app.ui.route.Result
import com.calvavo.corners.sound.SoundCornerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitReactionAction(
    private val model: SoundCornerViewModel,
    private val reactionName: String,
    private val reactionText: String
) {
    suspend fun execute() {
        // The cast throws ClassCastException if soundRepository is not a CornersRepository.
        val repository = model.soundRepository as CornersRepository
        // reactionText is passed as the sound id and reactionName as the reaction.
        val postsResource: Flow<Result<List<SoundCornerReactionResponse>>> =
            (
                SoundsCornerReactionUpdater(
                    repo = repository,
                    soundId = reactionText,
                    reaction = reactionName
                )
            ).invoke()

        model.collectWithState(
            postsResource,
            ReactionSubmittedUpdater(reactionName)
        )
    }
}
