/*
 * Loads the sound corner list by feeding the view model's repository to a SoundCornerDataLoader.
 * The view model collects the resulting flow, storing each result through
 * SoundCornerResourceUpdater.
 */
package app.sound.ui

import app.corners.CornersRepository
import app.corners.SoundCornerDataLoader
import app.sound.SoundItemData
import app.ui.route.Result
import com.calvavo.corners.sound.SoundCornerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchSoundCornerListAction(
    private val model: SoundCornerViewModel
) {
    suspend fun execute() {
        // The cast throws ClassCastException if soundRepository is not a CornersRepository.
        val repository = model.soundRepository as CornersRepository
        val soundCornersResource: Flow<Result<List<SoundItemData>>> = SoundCornerDataLoader(repository).invoke()

        model.collectWithState(soundCornersResource, SoundCornerResourceUpdater)
    }
}
