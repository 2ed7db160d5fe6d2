/*
 * Returns a copy of the state with blockUser reset to a new TransientResult and every other field
 * kept.
 */
package app.channel.posts

import app.ui.route.Result

class ClearWidgetStateReducer : (CreatePostState) -> CreatePostState {
    override fun invoke(state: CreatePostState): CreatePostState {
        return state.copy(blockUser = Result.TransientResult())
    }
}
