/*
 * Reducer that flips shouldNavigateToPayment, so applying it twice restores the original value.
 */
package app.home

object ToggleStateReducer : (HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState = state.copy(shouldNavigateToPayment = !state.shouldNavigateToPayment)
}
