/*
 * Reducer that returns a state copy with deletePost set back to Loading.
 */
package app.channel.posts

import app.result2.Loading

object ResetStateReducer : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(deletePost = Loading)
    }
}
