/*
 * Wraps closing the RalteDexFragment as a no-argument callback for listeners that expect () ->
 * Unit.
 */
package app.raltedex

import app.view.closeFragment
import com.calvavo.raltedex.RalteDexFragment

class FragmentDismissAction(
    private val fragment: RalteDexFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeFragment()
    }
}
