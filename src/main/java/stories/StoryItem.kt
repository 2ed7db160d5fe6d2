/*
 * Story bubble row that shows a title, an icon and a selected or plain ring with a badge. The ids
 * "you" and "all" get special treatment.
 */
package stories

import androidx.core.content.ContextCompat
import app.databinding.EmptyStateTextBinding
import app.view.BindingItem
import app.view.loadImage
import app.view.loadResource
import com.calvavo.R
import inspire.InspireEntry

class StoryItem(
    val entry: InspireEntry?,
    private val userId: String?,
) : BindingItem<EmptyStateTextBinding>(R.layout.item_story) {
    override fun bindItem(viewBinding: EmptyStateTextBinding, position: Int) = with(viewBinding) {
        // The highlight needs both a user id and the "you" entry.
        val isYou = userId != null && entry?.id == "you"
        setHighlighted(isYou)
        // Every space becomes a line break, so "Daily Calm" shows as "Daily" over "Calm".
        setTitle(entry?.body?.title?.replace(" ", "\n"))
        // A null entry also takes this branch and loads a null icon source.
        if (entry?.id != "all") {
            storyImg.loadImage(source = entry?.body?.iconUrl)
        } else {
            storyImg.loadResource(id = R.drawable.ic_story_widget_all)
        }
        // Both branches load the user image for "you" from userId. Only the ring drawable and the
        // badge differ.
        if (entry?.isSelected == true) {
            if (entry.id == "you") storyUserImg.loadImage(source = userId)
            foregroundImage.background =
                ContextCompat.getDrawable(foregroundImage.context, R.drawable.bg_story_selected)
            setShowBadge(true)
        } else {
            if (entry?.id == "you") storyUserImg.loadImage(source = userId)
            foregroundImage.background =
                ContextCompat.getDrawable(foregroundImage.context, R.drawable.bg_story)
            setShowBadge(false)
        }
    }
}
