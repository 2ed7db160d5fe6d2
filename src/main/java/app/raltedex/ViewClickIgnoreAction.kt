/*
 * A (View) -> Unit callback that does nothing with the view it receives.
 */
package app.raltedex

import android.view.View

object ViewClickIgnoreAction : (View) -> Unit {
    override fun invoke(v: View) {
        /* Do nothing */
    }
}
