package itemclicks

import android.view.View
import com.calvavo.inspire.InspireFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import stories.StoryItem

/**
 * The inspire feed's item listener (kind 20): a tapped story selects its channel, whose posts the
 * feed then loads and shows.
 */
class ItemClickCallbacks(private val fragment: InspireFragment, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(item: Item<*>, view: View) {
        val story = item as? StoryItem ?: return
        val entry = story.entry ?: return
        fragment.viewModel.selectChannel(fragment.items.indexOf(story), entry)
    }
}
