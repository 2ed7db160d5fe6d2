/*
 * Starts an avatar update for the chosen avatar and logs an analytics event. The update runs in a
 * coroutine on the view model's scope, and UpdateRequestReducer folds its outcome into the state.
 * The event is logged right away, without waiting for that coroutine.
 */
package app.home.profile

import androidx.lifecycle.viewModelScope
import com.calvavo.home.profile.ProfileViewModel
import kotlinx.coroutines.launch
import app.profile.model.UserAvatar
import app.profile.toOutcome

class AvatarUpdateTracker(
        private val viewModel: ProfileViewModel,
        private val selectedAvatar: UserAvatar,
) : Function1<ProfileViewState, Unit> {
    override fun invoke(state: ProfileViewState) {
        // Without a user there is no profile id, so no request is sent, but the event below is
        // still logged.
        if (state.user != null) {
            viewModel.viewModelScope.launch {
                viewModel.execute({
                    viewModel.repository.updateProfile(state.user.profile.profileId, selectedAvatar.id).toOutcome()
                }, UpdateRequestReducer)
            }
        }
        viewModel.analytics.analyticsRepository.logEvent("user_profile_avatar_update", hashMapOf(
                "current_selected_option" to "${state.user?.profile?.displayPic}",
                "previous_selected_option" to "",
                "all_options" to (state.userAvatarsRequest.value?.map {
                    "${it.imageUrl}"
                } ?: listOf()),
                "api_executed" to true))
    }

}
