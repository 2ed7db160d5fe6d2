/*
 * Function object that extracts the sound list resource from a sound corner view state.
 */
package app.sound.ui

import app.ui.route.Result as ResourceV2
import app.sound.SoundItemData

object SoundCornerResourceReference : (SoundCornerViewState) -> ResourceV2<List<SoundItemData>> {
    override fun invoke(viewModel: SoundCornerViewState) = viewModel.soundCornerResource
}
