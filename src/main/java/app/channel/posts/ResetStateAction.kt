/*
 * Resets a view state by copying it with the user profile set back to Loading.
 */
package app.channel.posts

import app.result2.Loading

object ResetStateAction: (InspireViewState) -> InspireViewState {
    override fun invoke(receiver: InspireViewState): InspireViewState =
        receiver.copy(inspireUserProfile = Loading)
}
