/*
 * Selector that returns the state's navigateToScreen exactly as stored, including null.
 */
package app.home

import app.navigation.Screen as AppScreen

object NavigateToScreenProperty : (HomeViewState) -> AppScreen? {
    override fun invoke(state: HomeViewState): AppScreen? {
        return state.navigateToScreen
    }

}
