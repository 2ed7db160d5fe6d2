/*
 * Selector returning the user profile fetch outcome from the view state.
 */
package app.channel.posts

import app.result2.Outcome

object InspireUserProfilePropertyRef : (InspireViewState) -> Outcome<*> {

    override fun invoke(state: InspireViewState): Outcome<*> = state.inspireUserProfile
}
