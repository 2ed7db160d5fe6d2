/*
 * Callable that records a "stopped" status under the sound corner play-status analytics event.
 */
package app.sound.ui

import com.calvavo.corners.sound.SoundCornerFragment

class OnStopPlayingReference(private val fragment: SoundCornerFragment) : () -> Unit {
    override fun invoke() {
        fragment.analyticsLogger.trackPlayingStatus("corners__sound__play_status", "stopped")
    }
}
