/*
 * Holds the comic corner's screen state, starting from a default ComicCornerViewState. It begins
 * loading the stories as soon as an instance is created.
 */
package com.calvavo.corners.comic

import androidx.lifecycle.viewModelScope
import corners.CornerAnalytics
import com.calvavo.core.state.BaseStateViewModel
import app.comic.hilt.ComicCornerViewState
import app.sound.CornerRepository
import app.corners.injection.CornersConfigHolder
import kotlinx.coroutines.launch
import app.comic.hilt.fetchComicCornerStories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ComicCornerViewModel @Inject constructor(
  val cornerRepository: CornerRepository,
  val cornerAnalyticsLogger: CornerAnalytics,
  val cornersRemoteConfig: CornersConfigHolder
) : BaseStateViewModel<ComicCornerViewState>(
  ComicCornerViewState()
) {

  init {
   // Launched in viewModelScope, so the fetch runs once per instance and is cancelled when the
   // view model is cleared.
   viewModelScope.launch {
     fetchComicCornerStories()
   }
  }

}
