/*
 * Click handler that ignores the clicked view and pops the fragment's back stack.
 */
package app.raltedex

import android.view.View
import app.view.popBackStackSafely
import com.calvavo.raltedex.RalteDexFragment

class ViewClickLambda(private val fragment: RalteDexFragment) : (View) -> Unit {
    override fun invoke(view: View) {

        fragment.popBackStackSafely()
    }
}
