/*
 * Rebuilds the post detail list whenever the widget data or the expanded state arrives. It stores
 * both values on the fragment and rewires the send icon to sendNewComment. It then replaces the
 * adapter's contents with a single header item and appends the fragment's comment section below
 * it.
 */
package inspire.post.detail

import app.databinding.CommentsBaseBinding
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class PostDetailUpdateHandler(
    private val fragment: InspirePostDetailFragment,
    private val binding: CommentsBaseBinding
): (InspirePostWidgetData?, Boolean?) -> Unit{
    override fun invoke(
        widgetData: InspirePostWidgetData?,
        expandedState: Boolean?,
    ) {
        // Stored before the header is built, because the header reads fragment.widgetData.
        fragment.widgetData = widgetData
        fragment.expandedState = expandedState
        // The listener is set again on every call, replacing the previous one.
        binding.sendIcon.setOnClickListener { fragment.sendNewComment() }

        fragment.groupAdapter.apply {
            // The update leaves only the header in the list, so the comment section has to be
            // added again afterwards.
            update(
                listOf(
                    PostHeaderItem(
                        fragment.requireContext(),
                        fragment.widgetData,
                        PostDetailHeaderInteraction(
                            RefreshAction(fragment),
                            ReactionHandler2(fragment),
                            OpenUrlHandler(fragment)
                        ),
                    ),
                )
            )
            notifyDataSetChanged()
        }
        // append the comments section below the header
        val list = fragment.commentSection
        fragment.groupAdapter.add(list)

    }

}
