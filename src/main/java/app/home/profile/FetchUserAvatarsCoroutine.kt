/*
 * Loads the user's avatars through the view model's execute. The action converts the feed's
 * getUserAvatars result to an Outcome, and SetUserAvatarsReducer stores that Outcome in
 * userAvatarsRequest.
 */
package app.home.profile

import app.result2.Outcome
import app.profile.model.UserAvatar
import app.profile.toOutcome
import com.calvavo.home.profile.ProfileViewModel

class FetchUserAvatarsCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        // A new FetchUserAvatarsAction is built inside the lambda each time execute runs it.
        viewModel.execute({ FetchUserAvatarsAction(viewModel)() }, SetUserAvatarsReducer)
    }

    class FetchUserAvatarsAction(private val stage: ProfileViewModel) {
        suspend operator fun invoke() = stage.feedFlow.getUserAvatars().toOutcome()
    }

    object SetUserAvatarsReducer : (ProfileViewState, Outcome<List<UserAvatar>>) -> ProfileViewState{
        override fun invoke(
            state: ProfileViewState,
            userAvatarsAsync: Outcome<List<UserAvatar>>
        ): ProfileViewState {
            // The Outcome is stored as is, not unwrapped to its list.
            return state.copy(userAvatarsRequest = userAvatarsAsync)
        }
    }

}
