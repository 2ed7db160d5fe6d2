/*
 * Reducer that makes the terminate button visible and leaves the rest of the state unchanged.
 */
package app.home

object EnableFlagStateReducer :(HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState {
        return state.copy(terminateButtonVisibility = true)
    }
}
