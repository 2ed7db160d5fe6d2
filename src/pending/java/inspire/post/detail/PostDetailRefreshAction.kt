/*
 * Opens the keyboard on the given post detail fragment whenever invoked.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment
import kotlin.jvm.internal.Lambda

class PostDetailRefreshAction(val fragment: InspirePostDetailFragment) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    InspirePostDetailFragment.showKeyboard(fragment)
  }
}
