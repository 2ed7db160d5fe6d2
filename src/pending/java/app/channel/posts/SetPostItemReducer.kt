package app.channel.posts

/**
 * Stores the pre-filled post data; all other fields stay unchanged.
 */
class SetPostItemReducer(
    private val item: InspirePreFilledPostData
) : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(imagePreFillPostData = item)
    }
}
