/*
 * Reducer for reaction submission. Each submit result is stored together with the reaction name
 * fixed at construction, so the state records which reaction the result belongs to.
 */
package app.sound.ui

import app.sound.SoundCornerReactionResponse
import app.ui.route.Result

class ReactionSubmittedUpdater(
    private val reactionName: String
) : (SoundCornerViewState, Result<List<SoundCornerReactionResponse>>) -> SoundCornerViewState {
    override fun invoke(
        storiesAndList: SoundCornerViewState,
        submitReactionResource: Result<List<SoundCornerReactionResponse>>
    ): SoundCornerViewState {
        // The name is set on every result, not only on Success.
        return storiesAndList.copy(
            submitReactionResource = submitReactionResource,
            reactionSubmitted = reactionName
        )
    }
}
