/*
 * Callable that shows a fixed "Coming soon!" toast on the given fragment.
 */
package app.sound.ui

import com.calvavo.corners.sound.SoundCornerFragment

class ComingSoonLambda(private val fragment: SoundCornerFragment) : () -> Unit {
    override fun invoke() {
        fragment.showToast("Coming soon!")

    }
}
