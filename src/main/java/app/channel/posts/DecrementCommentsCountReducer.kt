/*
 * Reducer that lowers the selected widget's total comment count by one on a deep copy, so the
 * previous state's widget object is not mutated.
 */
package app.channel.posts

object DecrementCommentsCountReducer : (InspireViewState) -> InspireViewState {

    override fun invoke(prevState: InspireViewState): InspireViewState =
        prevState.copy(selectedWidgetData = prevState.selectedWidgetData?.deepCopy()?.apply {
            // A null count stays null, and a null selected widget leaves the state's widget null.
            totalCommentsCount = totalCommentsCount?.minus(1)
        })
}
