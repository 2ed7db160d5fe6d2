/*
 * Renders the posts of the selected channel into the fragment's header adapter once the
 * filtered-posts resource has succeeded. Each post widget becomes an InspirePostItem wired to
 * handlers for images, reactions, reports, blocking, profiles, deletion, hiding and reporting, all
 * bound to the same fragment. When the channel differs from the one last rendered, a fall-down
 * layout animation replays. After every successful render, fragment.analyticsKey stores the
 * channel id, so the next call can tell a channel switch from a refresh.
 */
package app.channel.posts

import android.view.animation.AnimationUtils
import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.Widget
import app.chat.state.Resource
import app.databinding.InspireFragmentBinding
import app.chat.actions.CyteviaTypingItem

internal class ChannelPostsUpdater(
    private val fragment: InspireFragment,
    private val binding: InspireFragmentBinding
) : Function3<Resource<*>, String?, Map<String, Set<Widget>>, Unit> {

    override fun invoke(
        filteredPostsByChannelRes: Resource<*>,
        selectedChannelId: String?,
        filteredPostsByChannelMap: Map<String, Set<Widget>>
    ) {
        // Nothing happens unless the resource has succeeded and the map holds an entry for the
        // selected channel, so analyticsKey also stays unchanged.
        if (filteredPostsByChannelRes.isSuccess() && filteredPostsByChannelMap.containsKey(
                selectedChannelId
            )
        ) {
            // The match ignores case and accepts two nulls as equal. For example, if analyticsKey
            // is "trending" and the selected id is "You", this is true.
            val shouldAnimate = !selectedChannelId.equals(fragment.analyticsKey, true)
            val filteredPostsByChannel = filteredPostsByChannelMap[selectedChannelId]
            val postsList = filteredPostsByChannel?.toMutableList()
            // Posts count as the user's own only in the channel whose id is "you", in any letter
            // case. The flag goes to every item and to the hide and report actions.
            val isMyPosted =
                selectedChannelId?.equals("you", true) ?: false

            // An empty or missing set replaces all content with a single typing placeholder. This
            // path never animates, even on a channel switch.
            if ((postsList?.size ?: 0) == 0) {
                fragment.headerAdapter.clear()
                fragment.headerAdapter.add(CyteviaTypingItem(1))
            } else {
                val items = mutableListOf<InspirePostItem>()
                postsList?.forEach {
                    val postData = it.widgetData
                    // Widgets whose data is not InspirePostWidgetData are skipped, so items can
                    // end up smaller than postsList.
                    if (postData is InspirePostWidgetData) {
                        val item = InspirePostItem(
                            data = postData,
                            isMyPost = isMyPosted,
                            expandImageHandler = ExpandImageHandler(binding, fragment, it),
                            reactionSubmitHandler = ReactionSubmitHandler(fragment),
                            reportPostDialogHandler = ReportPostDialogHandler(fragment),
                            blockUserDialogHandler = ShowBlockUserDialog(fragment),
                            openUserProfileHandler = OpenUserProfile(fragment),
                            deletePostDialogHandler = ShowDeletePostDialog(fragment),
                            hideUserPostHandler = HideUserPostAction(fragment, postData, isMyPosted),
                            reportUserPostHandler = ReportUserPostAction(fragment, postData, isMyPosted)
                        ).also { item ->
                            item.fragmentManager = fragment.childFragmentManager
                        }
                        items.add(item)
                    }
                }
                // If no widget held a post, the adapter keeps its previous items for the same
                // channel and shows the typing placeholder after a channel switch.
                if (items.isNotEmpty()) {
                    fragment.headerAdapter.clear()
                    fragment.headerAdapter.addAll(items)
                } else if (shouldAnimate) {
                    fragment.headerAdapter.clear()
                    fragment.headerAdapter.add(CyteviaTypingItem(1))
                }
                // apply animation
                if (shouldAnimate) {
                    // Setting the controller alone does not animate; the full data-set
                    // notification and scheduleLayoutAnimation make the new rows fall in. The
                    // adapter must already be attached, or the !! throws.
                    val controller = AnimationUtils.loadLayoutAnimation(
                        fragment.requireContext(),
                        R.anim.layout_animation_fall_down
                    )
                    binding.recyclerView.layoutAnimation = controller
                    binding.recyclerView.adapter!!.notifyDataSetChanged()
                    binding.recyclerView.scheduleLayoutAnimation()
                }
            }
            // Set even when the placeholder was shown, so the next update for this channel will
            // not animate.
            fragment.analyticsKey = selectedChannelId
        }
    }
}
