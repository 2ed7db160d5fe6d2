/*
 * Page scroll listener that logs the swipe direction with the item at the new position and hands
 * playback to that position's player.
 */
package app.sound.ui

import app.media.PlayerHolder
import app.paging.PageScrollListener
import com.calvavo.corners.sound.SoundCornerFragment

class SoundSwipeCallback(private val fragment: SoundCornerFragment) : PageScrollListener() {

    override fun onMovedForward(position: Int) {
        // Forward moves log "left" and backward moves "right"; a position outside currentList
        // throws.
        val currentItem = fragment.soundAdapter.currentList[position]

        fragment.analyticsLogger.trackSwipe(
            event = "corners__sound__swipe_direction_with_current_item",
            swipeDirection = "left",
            current = currentItem
        )
    }

    override fun onMovedBackward(position: Int) {
        val currentItem = fragment.soundAdapter.currentList[position]

        fragment.analyticsLogger.trackSwipe(
            event = "corners__sound__swipe_direction_with_current_item",
            swipeDirection = "right",
            current = currentItem
        )
    }

    override fun onPositionChanged(position: Int) {
        // Only an existing player that is not playing causes a switch: the current player is
        // paused, this one starts, and it becomes currentPlayerPair. A player already playing is
        // left alone.
        PlayerHolder.playersById[position]?.takeIf { !it.isPlaying }?.let {
            PlayerHolder.pausePlayer()
            PlayerHolder.playersById[position]?.playWhenReady = true
            PlayerHolder.currentPlayerPair = position to PlayerHolder.playersById[position]!!
        }
    }
}
