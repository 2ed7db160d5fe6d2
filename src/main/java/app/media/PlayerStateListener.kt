/*
 * Player listener that mirrors playback state onto the player view and progress bar and forwards
 * events to a PlaybackActionListener. Ready and buffering keep the screen on, while end, idle and
 * errors release it. Playing state sets the screen flag and controllerHideOnTouch. Ready and
 * buffering report mediaItem, but stop, play and pause report player.
 */
package app.media

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ExoPlayer

class PlayerStateListener(
    private val playerView: StyledPlayerView,
    private val listener: PlaybackActionListener,
    private val player: Player,
    private val progressBar: ProgressBar,
    private val mediaItem: ExoPlayer?,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int){
        when (playbackState) {
            Player.STATE_READY -> {
                playerView.keepScreenOn = true
                progressBar.visibility = View.GONE
                // Requires the view to have a player attached, because the !! throws when it has
                // none.
                listener.onSeekPosition(playerView.player?.currentPosition!!, mediaItem)
            }
            Player.STATE_BUFFERING -> {
                // Buffering is reported through onBuffering. ENDED is reported through onStop.
                listener.onBuffering(mediaItem)
                playerView.keepScreenOn = true
                progressBar.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                playerView.keepScreenOn = false
                progressBar.visibility = View.GONE
                listener.onStop(player)
				// After stop is reported, pausing and seeking to 0 rewind the media so the next
				// play starts at the beginning.
				player.pause()
				player.seekTo(0)

            }
            Player.STATE_IDLE -> playerView.keepScreenOn = false
            else -> {}
        }

    }

    override fun onPlayerError(error: PlaybackException) {
        playerView.keepScreenOn = false
        progressBar.visibility = View.GONE
        // Only a network-connection failure shows a toast. Every other error code just hides the
        // spinner and releases the screen.
        when(error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                Toast.makeText(playerView.context, "Oops! Please check your network connection and try again!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerView.keepScreenOn = isPlaying
        if(isPlaying) {
            listener.onPlay(player)
            playerView.controllerHideOnTouch = true
        }
        else {
            listener.onPause(player)
            playerView.controllerHideOnTouch = false
        }
    }
}
