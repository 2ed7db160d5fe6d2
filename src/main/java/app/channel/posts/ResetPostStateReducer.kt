/*
 * Copies the state with blockUser and reportPost set to Loading; other fields stay.
 */
package app.channel.posts

import app.result2.Loading

object ResetPostStateReducer : (InspireViewState) -> InspireViewState {

    override fun invoke(state: InspireViewState): InspireViewState =
        state.copy(
            blockUser = Loading,
            reportPost = Loading,
        )
}
