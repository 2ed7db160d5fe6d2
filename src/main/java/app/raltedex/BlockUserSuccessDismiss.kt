/*
 * Dismiss callback for the block-user success dialog that leaves the screen by popping the back
 * stack.
 */
package app.raltedex

import android.view.View
import app.view.popBackStackSafely
import com.calvavo.raltedex.RalteDexFragment

internal class BlockUserSuccessDismiss(private val fragment: RalteDexFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.popBackStackSafely()
    }
}
