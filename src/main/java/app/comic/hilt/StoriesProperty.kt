package app.comic.hilt

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData
import kotlin.reflect.KProperty1

/** Selects the comic stories' result from the state. */
val StoriesProperty: KProperty1<ComicCornerViewState, Result<MutableList<CornersWidgetData>>> = ComicCornerViewState::comicCornerStoriesNR
