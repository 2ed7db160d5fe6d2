/*
 * Callable that closes the sound corner through the given fragment when invoked.
 */
package app.sound.ui

import com.calvavo.corners.sound.SoundCornerFragment

class CloseSoundCornerReference(private val fragment: SoundCornerFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeSoundCorner()
    }
}
