/*
 * Selector that reads the story channel's widget set, possibly null, from a CreatePostState.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.Widget

class StoryChannelWidgetsGetter(): (CreatePostState) -> Set<Widget>? {
    override fun invoke(state: CreatePostState) = state.storyChannelWidgets
}
