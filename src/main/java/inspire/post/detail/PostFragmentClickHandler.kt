/*
 * View click handler that ignores which view was clicked and closes the fragment it was built
 * with.
 */
package inspire.post.detail

import android.view.View
import app.view.closeFragment
import com.calvavo.inspire.post.InspirePostFragment

class PostFragmentClickHandler(private val fragment: InspirePostFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        closeFragment(fragment)
    }
}
