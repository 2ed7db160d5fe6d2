package app.sound.ui

import com.calvavo.corners.sound.SoundCornerFragment

/**
 * Fills a no-argument callback slot for the fragment's item clicks.
 */
class OnItemClickReference(private val fragment: SoundCornerFragment) : () -> Unit {
    override fun invoke() {
        // the fragment's item click handler does nothing
    }
}
