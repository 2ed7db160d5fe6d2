/*
 * Rebuilds the fragment's story list from a widget set and selects the story at a given index. The
 * list is cleared and filled with one StoryItem per distinct widget data id, and the scroll
 * listener is reset. The story at the index is then stored on the fragment, marked as the only
 * selected entry and reported to the view model, and finally the adapter receives the items.
 */
package app.channel.posts

import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.Widget
import stories.StoryItem

class WidgetGroupsUpdater(val fragment: InspireFragment) : (Int, Set<Widget>?) -> Unit {

    override fun invoke(widgetIndex: Int, widgets: Set<Widget>?) {
        // Cleared first, so the duplicate check below compares only against items added during
        // this call, and a null widget set leaves the list empty.
        fragment.items.clear()
        if (widgets != null) {
            for (widget in widgets) {
                val toLoadData = widget.widgetData
                // Skip widgets whose data is already in the list
                val matchCount = fragment.items
                    .count { (it as StoryItem).entry?.id == toLoadData?.id }
                if (matchCount == 0) {
                    val graphQLData = toLoadData
                    val featureTag = fragment.inspireTag
                    val item = StoryItem(graphQLData, featureTag)
                    fragment.items.add(item)
                }
            }
        }

        fragment.scrollListener.reset()


        // An index at or past the end, for example 3 with 3 items, selects nothing and leaves the
        // fragment's currentStory unchanged.
        val currentStory = if (fragment.items.size <= widgetIndex) null else fragment.items[widgetIndex] as StoryItem
        if (currentStory != null) {
            fragment.currentStory = currentStory
            val story = currentStory.entry
            if (story != null) {
                for (item in fragment.items) {
                    (item as StoryItem).entry?.isSelected = false
                }
                story.isSelected = true
                fragment.sectionAdapter.notifyDataSetChanged()
                fragment.viewModel.selectItem(widgetIndex, story)
            }
        }
        val sectionAdapter = fragment.sectionAdapter
        val criteria = fragment.items
        sectionAdapter.addAll(criteria)

        if(fragment.items.isNotEmpty()) { fragment.sectionAdapter.update(fragment.items, true) }
    }
}
