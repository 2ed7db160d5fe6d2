/*
 * Stores an update-profile outcome in a copy of the state, leaving other fields unchanged.
 */
package app.home.profile

import app.result2.Outcome

object UpdateRequestReducer : Function2<ProfileViewState, Outcome<Unit>, ProfileViewState> {
    override fun invoke(s: ProfileViewState, r: Outcome<Unit>): ProfileViewState = s.copy(updateProfileRequest = r)
}
