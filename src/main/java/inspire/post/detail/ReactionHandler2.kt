/*
 * Forwards a reaction on a post widget to the detail fragment's inspireViewModel.updateReaction,
 * passing the widget data, endpoint and reaction string in the same order.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class ReactionHandler2(
    private val fragment: InspirePostDetailFragment
) : (InspirePostWidgetData, String, String)-> Unit{
    override fun invoke(data: InspirePostWidgetData, endpoint:String, reaction:String) {
        fragment.inspireViewModel.updateReaction(data,endpoint,reaction)
    }
}
