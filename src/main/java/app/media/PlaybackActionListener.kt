/*
 * Callbacks for seek position, buffering, pause, play and stop, each given a nullable player.
 */
package app.media

import com.google.android.exoplayer2.Player

interface PlaybackActionListener {
	fun onSeekPosition(currentPosition: Long, currentMedia: Player?)
	fun onBuffering(player: Player?)
	fun onPause(player: Player?)
	fun onPlay(player: Player?)
	fun onStop(player: Player?)
}
