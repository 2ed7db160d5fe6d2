/*
 * Reducer that raises the selected widget's total comment count by one on a deep copy, so the
 * previous state is not mutated.
 */
package app.channel.posts

object IncrementCommentsCountReducer : (InspireViewState) -> InspireViewState {

    override fun invoke(prevState: InspireViewState): InspireViewState =
        prevState.copy(selectedWidgetData = prevState.selectedWidgetData?.deepCopy()?.apply {
            // For example, 4 becomes 5, and a null count stays null.
            totalCommentsCount = totalCommentsCount?.plus(1)
        })
}
