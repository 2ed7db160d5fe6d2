/*
 * A View callback that ignores the view it is given.
 */
package app.raltedex

import android.view.View

object NoOpViewConsumer : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
