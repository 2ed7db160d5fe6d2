/*
 * Returns the reaction submission result held in the sound corner state, one of its two Result
 * fields.
 */
package app.sound.ui

import app.sound.SoundCornerReactionResponse
import app.ui.route.Result

object SubmitReactionAccessor : Function1<SoundCornerViewState, Result<List<SoundCornerReactionResponse>>> {

	override fun invoke(soundCornerViewState: SoundCornerViewState): Result<List<SoundCornerReactionResponse>> {
		return soundCornerViewState.submitReactionResource
	}
}
