/*
 * Callable that sets each drawable it receives as the player view's default artwork.
 */
package app.media

import android.graphics.drawable.Drawable
import com.google.android.exoplayer2.ui.StyledPlayerView

class ArtworkSetter(
	private val playerView: StyledPlayerView) : (Drawable) -> Unit {
	override fun invoke(drawable: Drawable) {
		playerView.defaultArtwork = drawable
	}
}
