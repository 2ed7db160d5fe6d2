package inspire.post.detail

import app.databinding.ItemPostDetailHeaderBinding

/**
 * A reaction chosen in the post header's popup: the footer action at the chosen index. The icon
 * changes first; the request goes out when the action has an endpoint and a name. The popup then
 * closes.
 */
internal class ReactionSelectedHandler(
    private val item: PostHeaderItem,
    private val binding: ItemPostDetailHeaderBinding,
) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        val post = item.postData ?: return true
        val action = post.footer?.actions?.getOrNull(position) ?: return true
        val name = action.name ?: return true
        item.setReactionIcon(binding, !action.isSelected, name)
        action.apiEndPoint?.let { item.listener.onReactionClick(post, it, name) }
        return true
    }
}
