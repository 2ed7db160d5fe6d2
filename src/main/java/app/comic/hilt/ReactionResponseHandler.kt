/*
 * Forwards a non-null reaction message to the fragment; null state values are ignored.
 */
package app.comic.hilt

import com.calvavo.corners.comic.ComicCornerFragment

class ReactionResponseHandler(
    private val fragment: ComicCornerFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        message?.let { fragment.onReactionResponse(it) }
    }
}
