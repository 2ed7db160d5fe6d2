/*
 * Holds PeaceState for the peace corner and starts loadPeaceCorner on itself in viewModelScope
 * when it is created.
 */
package com.calvavo.corners

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import corner.PeaceState
import kotlinx.coroutines.launch
import repository.CornerRepository

class PeaceCornerViewModel(
    val repository: CornerRepository,
) : BaseStateViewModel<PeaceState>(PeaceState()) {

    init {
        viewModelScope.launch {
            loadPeaceCorner(this@PeaceCornerViewModel)
        }
    }

}
