/*
 * Selector returning the state's user, possibly null; same body as UserStateAccessor.
 */
package app.home.profile

import com.calvavo.jumpingmindsdata.user.User

object UserFieldReader : (ProfileViewState) -> User? {
    override fun invoke(state: ProfileViewState): User? = state.user

}
