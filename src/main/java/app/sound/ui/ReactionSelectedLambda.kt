/*
 * Handles a reaction choice by launching the fragment view model's reaction call in viewModelScope
 * with the reaction name and the sound's id, so the suspend work is cancelled when that view model
 * is cleared.
 */
package app.sound.ui

import androidx.lifecycle.viewModelScope
import com.calvavo.corners.sound.SoundCornerFragment
import com.calvavo.corners.sound.SoundCornerViewModel
import app.sound.SoundItemData
import kotlinx.coroutines.launch

class ReactionSelectedLambda(private val fragment: SoundCornerFragment) : (String, SoundItemData) -> Unit {
    override fun invoke(reactionName: String, music: SoundItemData) {
        with<SoundCornerViewModel, Unit>(fragment.viewModel){
            val id = music.id
            viewModelScope.launch {
                reaction(reactionName, id)

            }
        }
    }
}
