/*
 * Reacts to a finished avatar-list request together with the current user. Success opens the
 * avatar bottom sheet with the user's current display picture and the fetched avatars. Failure
 * shows a generic error snackbar.
 */
package app.home.profile

import app.binding.ProfileFormBinding
import app.profile.model.User2
import app.profile.model.UserAvatar
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import com.calvavo.R
import com.calvavo.home.profile.ProfileFragment

class UserAvatarsResultHandler(
    val fragment: ProfileFragment,
    val viewModel: ProfileFormBinding
    ) : Function2<User2?, Outcome<List<UserAvatar>>, Unit> {

    override fun invoke(user: User2?, userAvatarsRequest: Outcome<List<UserAvatar>>) {
        when (userAvatarsRequest) {
            is Success -> {
                // A null user or profile passes a null current picture to the sheet.
                UserAvatarBottomSheet(
                    user?.profile?.displayPic,
                    userAvatarsRequest.value
                )
                    .show(
                        fragment.childFragmentManager,
                        "userAvatarBottomSheet"
                    )
            }
            is Failure -> {
                with(fragment) {
                    requireContext().getString(R.string.error_generic).showSnackbar()
                }
            }
            // Still in progress: leave the avatar button and state untouched
            else -> return
        }
        // Reached only after Success or Failure. It re-enables the avatar area and resets the
        // request in state through ClearAvatarsReducer.
        viewModel.contentLayout.isEnabled = true
        fragment.viewModel.setState(ClearAvatarsReducer)
    }

}
