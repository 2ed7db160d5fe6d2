/*
 * Clears only the selected feeling and keeps the rest of the state.
 */
package app.corners.mood

object ResetStateReducer : (FlowCornerViewState) -> FlowCornerViewState {
    override operator fun invoke(state: FlowCornerViewState): FlowCornerViewState {
        return state.copy(
            selectedFeeling = null,
        )
    }
}
