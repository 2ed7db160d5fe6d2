/*
 * Selector returning the current user held in the view state, which may be null.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.user.User

object UserPropertyAccessor : (InspireViewState) -> User? {

    override fun invoke(state: InspireViewState): User? = state.user
}
