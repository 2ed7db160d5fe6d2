package com.calvavo.corners.sound

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.sound.CornerRepository
import app.sound.ui.SoundCornerViewState

class SoundCornerViewModel @Inject constructor(
    private val soundRepository: CornerRepository,
) : BaseStateViewModel<SoundCornerViewState>(SoundCornerViewState()) {
    init {
        // Fetches once per ViewModel instance. State survives configuration changes, so a
        // recreated fragment does not refetch.
        viewModelScope.launch {
            val sounds = soundRepository.fetchSoundCornerList()
            setState { copy(sounds = sounds) }
        }
    }
}
