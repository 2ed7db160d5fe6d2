/*
 * Passes a picked reaction name, lowercased, together with the item's story to the item's reaction
 * callback.
 */
package app.comic.hilt

import app.reactions.ReactionListener

class ReactionNameListener(
    private val item: ComicStoryItem
) : ReactionListener {
    override fun onReactionSelected(reactionName: String) {
        item.onReactionSelected(
            item.story,
            reactionName.lowercase()
        )
    }
}
