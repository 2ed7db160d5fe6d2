package com.calvavo.corners.comic

import androidx.lifecycle.viewModelScope
import corners.CornerAnalytics
import com.calvavo.core.state.BaseStateViewModel
import app.comic.hilt.ComicCornerViewState
import app.sound.CornerRepository
import app.corners.injection.CornersConfigHolder
import kotlinx.coroutines.launch

class ComicCornerViewModel(
  val cornerRepository: CornerRepository,
  val cornerAnalyticsLogger: CornerAnalytics,
  val cornersRemoteConfig: CornersConfigHolder
) : BaseStateViewModel<ComicCornerViewState>(
  ComicCornerViewState()
) {

  /**
   * Runs once per ViewModel instance, so the fetch survives configuration changes. The work is
   * cancelled when the ViewModel is cleared.
   */
  init {
   viewModelScope.launch {
     fetchStories()
   }
  }

}
