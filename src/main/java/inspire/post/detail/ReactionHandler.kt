/*
 * Passes a reaction on a post, with its endpoint string, to the detail fragment's view model
 * postReaction without changing any argument.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import kotlin.jvm.internal.Lambda

class ReactionHandler(val fragment: InspirePostDetailFragment) : Lambda<Unit>(3),
    Function3<InspirePostWidgetData, String, String, Unit> {
  override fun invoke(data: InspirePostWidgetData, endpoint: String, reaction: String) {
    fragment.inspireViewModel.postReaction(data, endpoint, reaction)
  }
}
