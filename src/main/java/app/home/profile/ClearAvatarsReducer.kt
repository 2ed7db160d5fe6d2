/*
 * Returns the state with the avatar request reset to Uninitialized, leaving other fields
 * unchanged.
 */
package app.home.profile

import app.result2.Uninitialized

object ClearAvatarsReducer : (ProfileViewState) -> ProfileViewState {
    override fun invoke(state: ProfileViewState): ProfileViewState  {
        return state.copy(userAvatarsRequest = Uninitialized)
    }
}
