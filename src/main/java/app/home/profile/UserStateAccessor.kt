/*
 * Selector returning the state's possibly null user, same as UserFieldReader.
 */
package app.home.profile

import com.calvavo.jumpingmindsdata.user.User

object UserStateAccessor : (ProfileViewState) -> User? {
    override fun invoke(state: ProfileViewState): User? = state.user
}
