/*
 * Loads the comic stories by running the data loader inside a flow and writing each emitted result
 * into comicCornerStoriesNR through collectWithState.
 */
package app.comic.hilt

import app.corners.ComicCornerDataLoader
import com.calvavo.corners.comic.ComicCornerViewModel
import kotlinx.coroutines.flow.flow

// --- Fetch stories coroutine ---
suspend fun ComicCornerViewModel.fetchComicCornerStories() {
    collectWithState(flow { ComicCornerDataLoader(cornerRepository as app.corners.CornersRepository).load(this) }) {
        @Suppress("UNCHECKED_CAST") copy(comicCornerStoriesNR = it as app.ui.route.Result<MutableList<com.calvavo.jumpingmindsdata.corners.CornersWidgetData>>)
    }
}
