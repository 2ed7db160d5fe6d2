/*
 * Passes a post, possibly null, with its reaction endpoint and name straight to the fragment view
 * model's submitReaction.
 */
package app.channel.posts

import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

class ReactionSubmitHandler(
    private val fragment: InspireFragment,
) : (InspirePostWidgetData?, String, String) -> Unit {

    override fun invoke(post: InspirePostWidgetData?, api: String, reaction: String) {
        fragment.viewModel.submitReaction(post, api, reaction)
    }
}
