/*
 * Applies view data to the fragment's sound and input. When playMusic is true it starts looping
 * peace music once. While a breathing animation plays, it disables the root view and starts a
 * 60-second ClickOnFinishTimer. The player and the timer are kept in fields on the fragment.
 */
package app.corners.mood

import android.media.MediaPlayer
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerFragment

class PeaceMusicAndTimerListener(private val fragment: FlowCornerFragment) : (FlowCornerViewData) -> Unit {
    override fun invoke(viewData: FlowCornerViewData) {

        // A null playMusic is treated like false.
        viewData.playMusic?.let {
            if (it) {
                // A player already on the fragment is reused, so repeated calls do not start the
                // music twice.
                if (fragment.mediaPlayer == null) {
                    fragment.mediaPlayer = MediaPlayer.create(fragment.requireContext(), R.raw.peace_corner_music)
                    fragment.mediaPlayer?.setVolume(1F, 1F)
                    fragment.mediaPlayer?.isLooping = true
                    fragment.mediaPlayer?.start()
                }
            }
        }

        if (viewData.playBreathingAnimation) {
            fragment.view?.isEnabled = false
            // After 60000 ms the timer clicks the root view.
            fragment.countDownTimer = ClickOnFinishTimer(fragment, 60000L).start()
        } else {
            fragment.view?.isEnabled = true
        }
    }
}
