package app.channel.posts

/**
 * Clears the channel picked for a new post (Java: getInstance()).
 */
object ResetStateReducer2 : (InspireViewState) -> InspireViewState {

    fun getInstance(): ResetStateReducer2 = this

    override fun invoke(state: InspireViewState): InspireViewState =
        state.copy(createNewPostSelectedChannel = null)
}
