package app.channel.posts

/**
 * Reducer that copies the chosen channel id and its position into selectedChannelId and
 * storyIndex.
 */
class SelectChannelReducer(
    private val channelId: String,
    private val position: Int
) : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(selectedChannelId = channelId, storyIndex = position)
    }
}
