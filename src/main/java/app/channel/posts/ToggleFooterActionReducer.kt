/*
 * Reducer that toggles one footer reaction on a post, keeping only one reaction selected and
 * adjusting counts. The updated post then replaces the matching widget in every channel of
 * filteredPostsByChannel. The post is deep-copied first, so the caller's object is never changed,
 * and the copy also becomes selectedWidgetData.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.Widget

class ToggleFooterActionReducer(
    private val post: InspirePostWidgetData?,
    private val actionName: String
) : (InspireViewState) -> InspireViewState {

    override fun invoke(state: InspireViewState): InspireViewState {
        // Null post, or no action named actionName: every channel is rebuilt with its original
        // widgets, and selectedWidgetData becomes the unmodified copy, or null.
        val postData = post?.deepCopy()
        val filteredPostsByChannel = mutableMapOf<String, Set<Widget>>()
        postData?.let { data ->
            val actions = data.footer?.actions
            val actionToUpdate = actions?.firstOrNull { it.name == actionName }
            actionToUpdate?.let {
                val previousSelected = data.footer?.actions?.firstOrNull { action -> action.isSelected }
                // A different reaction that was selected loses one count. For example, with like
                // selected at 3 and love at 1, toggling love makes like 2 and love 2. Toggling
                // love again leaves like alone and makes love 1.
                if (previousSelected != null && previousSelected.name != actionToUpdate.name) {
                    previousSelected.count = previousSelected.count?.minus(1)
                }
                // Counts that are null stay null, because the arithmetic is null-safe.
                actionToUpdate.isSelected = !actionToUpdate.isSelected
                if (actionToUpdate.isSelected) {
                    actionToUpdate.count = actionToUpdate.count?.plus(1)
                } else {
                    actionToUpdate.count = actionToUpdate.count?.minus(1)
                }
                // manage type of reactions toggle logic
                data.footer?.actions?.forEach { action ->
                    if (action.name != actionToUpdate.name) {
                        action.isSelected = false
                    }
                }
            }
        }
        // The post can appear in several channels, so each channel is checked and any widget with
        // the same widgetData id is replaced by a copy holding the updated data.
        state.filteredPostsByChannel.entries.forEach { filteredPostsMap ->
            val postsList = mutableListOf<Widget>()
            filteredPostsMap.value?.forEach { widget ->
               if(postData != null && widget.widgetData?.id == postData.id) {
                   postsList.add(widget.copy(widgetData = postData))
               } else {
                   postsList.add(widget)
               }
            }
            // Converting to a set keeps the order of the list, but widgets that are equal collapse
            // into one entry.
            filteredPostsByChannel[filteredPostsMap.key] = postsList.toSet()
        }
        return state.copy(
            filteredPostsByChannel = filteredPostsByChannel,
            selectedWidgetData = postData
        )
    }
}
