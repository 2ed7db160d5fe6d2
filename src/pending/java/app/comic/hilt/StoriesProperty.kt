package app.comic.hilt

import kotlin.jvm.internal.PropertyReference1Impl

// --- Property references for state observation ---

object StoriesProperty : PropertyReference1Impl(
    ComicCornerViewState::class.java,
    "comicCornerStoriesNR",
    "getComicCornerStoriesNR()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0
) {
    /**
     * get casts its receiver, so any receiver other than ComicCornerViewState throws
     * ClassCastException.
     */
    override fun get(receiver: Any): Any? = (receiver as ComicCornerViewState).comicCornerStoriesNR
}
