/*
 * Reducer that stores each sound corner list result in the state, leaving the reaction fields as
 * they were.
 */
package app.sound.ui

import app.sound.SoundItemData
import app.ui.route.Result

object SoundCornerResourceUpdater : Function2<SoundCornerViewState, Result<List<SoundItemData>>, SoundCornerViewState> {

	override fun invoke(
		soundCorner: SoundCornerViewState,
		soundCornerResource: Result<List<SoundItemData>>
	): SoundCornerViewState {
		return soundCorner.copy(soundCornerResource = soundCornerResource)
	}
}
