package app.channel.posts

/**
 * Drops the pending upload from state and cancels its job, if one is running.
 */
object ClearPendingStateReducer : (InspireViewState) -> InspireViewState {

    override fun invoke(prevState: InspireViewState): InspireViewState =
        prevState.copy(
            uploadInspireJob = null
        ).apply {
            // The upload job is dropped from the state, so it is cancelled here
            prevState.uploadInspireJob?.cancel()
        }
}
