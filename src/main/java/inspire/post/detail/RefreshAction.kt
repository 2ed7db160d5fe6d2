/*
 * Invoking this action only asks the detail fragment to show the keyboard.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment

internal class RefreshAction(
    private val fragment: InspirePostDetailFragment
) : ()->Unit {
    override fun invoke() {
        fragment.showKeyboard()
    }
}
