/*
 * Process-wide holder of players keyed by integer id and the current id-player pair.
 */
package app.media

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.google.android.exoplayer2.ExoPlayer

object PlayerHolder {

    @JvmField var playersById: MutableMap<Int, ExoPlayer?> = mutableMapOf()
    var currentPlayerPair: Pair<Int, ExoPlayer?>? = null

    /**
     * Does nothing unless a current pair with a non-null player is set.
     */
    fun pausePlayer(){
        currentPlayerPair?.second?.playWhenReady = false
    }

    fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            // Depth-first: every descendant of a view group receives the same enabled flag.
            for (child in view) {
                setEnabledRecursive(child, enabled)
            }
        }
    }

}
