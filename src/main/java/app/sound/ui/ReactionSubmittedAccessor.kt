/*
 * Returns the name of the last submitted reaction held in the sound corner state.
 */
package app.sound.ui

object ReactionSubmittedAccessor : Function1<SoundCornerViewState, String?> {

	override fun invoke(soundCornerViewState: SoundCornerViewState): String? {
		return soundCornerViewState.reactionSubmitted
	}
}
