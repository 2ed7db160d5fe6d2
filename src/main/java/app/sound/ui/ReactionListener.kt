/*
 * Per-row reaction handler that forwards a chosen reaction name, together with its bound sound, to
 * the adapter's onReactionClick.
 */
package app.sound.ui

import app.corners.injection.ItemViewModel
import app.sound.SoundItemData

class ReactionListener(val adapter: SoundListAdapter, val sound: SoundItemData) : ItemViewModel {

    override fun onReactionSelected(reactionName: String) {
        adapter.onReactionClick.invoke(reactionName, sound)
    }
}
