/*
 * Holds the sound corner state, starting from a default SoundCornerViewState. The list is fetched
 * once, at creation, inside viewModelScope, and reaction submission is handed off to
 * SubmitReactionAction.
 */
package com.calvavo.corners.sound

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.sound.CornerRepository
import app.sound.ui.SoundCornerViewState
import app.sound.ui.FetchSoundCornerListAction
import app.sound.ui.SubmitReactionAction
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SoundCornerViewModel @Inject constructor(
    val soundRepository: CornerRepository,
) : BaseStateViewModel<SoundCornerViewState>(SoundCornerViewState()) {
    init {
        // The launch is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            FetchSoundCornerListAction(this@SoundCornerViewModel).execute()
        }
    }

    /** Sends [reactionName] for the sound [soundId]; the state gets the result and the reaction. */
    suspend fun reaction(reactionName: String, soundId: String) = SubmitReactionAction(this, reactionName, soundId).execute()
}
