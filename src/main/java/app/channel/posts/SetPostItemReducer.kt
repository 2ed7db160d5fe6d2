/*
 * Reducer that puts the given InspirePreFilledPostData into prefilledData of a state copy.
 */
package app.channel.posts

import inspire.post.detail.InspirePreFilledPostData

class SetPostItemReducer(
    private val item: InspirePreFilledPostData
) : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(prefilledData = item)
    }
}
