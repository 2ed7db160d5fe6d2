/*
 * Returns the state with orgId set to a fresh Result.Loading; no other field changes.
 */
package app.home.profile

import app.ui.route.Result

object ClearLoadingReducer : (ProfileViewState) -> ProfileViewState {
    override fun invoke(state: ProfileViewState): ProfileViewState {
        return state.copy(
            orgId = Result.Loading()
        )
    }
}
