package app.channel.posts

/**
 * Clears only the pending post action; every other field is kept.
 */
object ResetStateReducer : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(postActionAsync = null)
    }
}
