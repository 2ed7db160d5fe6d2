/*
 * Reducer that sets the view state's event to null and copies every other field unchanged.
 */
package app.channel.posts

object ClearEventReducer : (InspireViewState) -> InspireViewState {
    override fun invoke(prevState: InspireViewState): InspireViewState = prevState.copy(event = null)
}
