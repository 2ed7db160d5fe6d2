package app.sound.ui

import app.ui.route.Result as ResourceV2

/**
 * Picks the sound corner resource out of a view state for observers.
 */
object SoundCornerResourceReference : (SoundCornerViewState) -> ResourceV2 {
    override fun invoke(viewModel: SoundCornerViewState) = viewModel.soundCornerResource
}
