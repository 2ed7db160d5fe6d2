package app.comic.hilt

import kotlin.jvm.internal.PropertyReference1Impl

object ReactionProperty : PropertyReference1Impl(
    ComicCornerViewState::class.java,
    "reactionResponse",
    "getReactionResponse()Ljava/lang/String;",
    0
) {
    /**
     * Reads the nullable message. Any receiver other than ComicCornerViewState throws
     * ClassCastException.
     */
    override fun get(receiver: Any): Any? = (receiver as ComicCornerViewState).reactionResponse
}
