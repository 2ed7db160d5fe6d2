/*
 * Callable that records a "playing" status under the sound corner play-status analytics event.
 */
package app.sound.ui

import com.calvavo.corners.sound.SoundCornerFragment

class OnStartPlayingReference(private val fragment: SoundCornerFragment) : () -> Unit {
    override fun invoke() {
        fragment.analyticsLogger.trackPlayingStatus("corners__sound__play_status", "playing")
    }
}
