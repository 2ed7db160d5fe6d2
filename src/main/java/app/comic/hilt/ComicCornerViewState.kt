/*
 * Holds the comic corner screen state: the story load result, the latest reaction message and the
 * current story position.
 */
package app.comic.hilt

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData

data class ComicCornerViewState(
    val comicCornerStoriesNR: Result<MutableList<CornersWidgetData>> = Result.Loading(null),
    val reactionResponse: String? = null,
    val storyIndex: Int = 0
)
