/*
 * Handles a tap on one of the post header's footer actions, found by its index. It first redraws
 * the reaction icon for the toggled selection, then hands the post, the action's endpoint and its
 * name to the listener's onReactionClick.
 */
package inspire.post.detail

import app.databinding.ItemPostDetailHeaderBinding

class FooterActionClickHandler(
    private val item: PostHeaderItem,
    private val holder: ItemPostDetailHeaderBinding
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        // Only indexes 0 to 3 are handled. Any other index, such as 4 or -1, goes straight to the
        // return.
        if (index in 0..3) {
            val postData = item.postData
            val footer = postData?.footer
            val actions = footer?.actions
            val action = actions?.get(index)
            val onReactionClick = item.listener.onReactionClick

            // The icon update needs only a name. The listener call also needs apiEndPoint and
            // postData, so an action without an endpoint changes only the icon.
            action?.let { action ->
                // Show the reaction icon for the toggled selection
                action.name?.let { name ->
                    item.setReactionIcon(holder, !action.isSelected, name)
                }

                // Call the onReactionClick listener with the relevant parameters
                action.apiEndPoint?.let { endPoint ->
                    action.name?.let { name ->
                        item.postData?.let { postData ->
                            onReactionClick(postData, endPoint, name)
                        }
                    }
                }
            }
        }
        // The click counts as handled in every case, even when nothing was updated.
        return true
    }
}
