/*
 * Holds ComicState for the comic corner and, as soon as it is created, launches loadComicCorner on
 * itself in viewModelScope, so loading is cancelled when the view model is cleared.
 */
package com.calvavo.corners

import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import corner.ComicState
import corner.CornersRemoteConfig
import kotlinx.coroutines.launch
import repository.CornerRepository

class ComicCornerViewModel(
    val repository: CornerRepository,
    val cornerAnalyticsLogger: AnalyticsLogger,
    val cornersRemoteConfig: CornersRemoteConfig,
) : BaseStateViewModel<ComicState>(ComicState()) {

    init {
        viewModelScope.launch {
            loadComicCorner(this@ComicCornerViewModel)
        }
    }
}
