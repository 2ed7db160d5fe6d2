package app.comic.hilt

import app.corners.injection.ItemViewModel

/** A story's reactions row: the picked reaction goes to the story's click handler. */
class MatchAdapter(private val item: ComicStoryItem) : ItemViewModel {
    override fun onReactionSelected(reactionName: String) {
        item.story?.let { item.onStoryClick(it, reactionName) }
    }
}
