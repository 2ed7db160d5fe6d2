/*
 * Selector that reads the current story index from a CreatePostState.
 */
package app.channel.posts

class StoryIndexGetter() : (CreatePostState) -> Int {
    override fun invoke(state: CreatePostState): Int = state.storyIndex
}
