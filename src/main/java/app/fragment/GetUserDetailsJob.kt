/*
 * Feeds the current user's details into the notifications view state. run passes a user flow, with
 * repeated equal values removed, to collectWithState along with UserDetailsStateReducer, which
 * folds each user into the state.
 */
package app.fragment

import com.calvavo.home.notification.NotificationsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import app.user2.UserDataSource
import app.user2.getUserDetails
import app.profile.model.User2

class GetUserDetailsJob(
  val viewModel: NotificationsViewModel
) {
  /**
   * The analytics field is cast to UserDataSource, and any other type throws ClassCastException.
   * distinctUntilChanged drops back-to-back equal users, so the reducer is not fed the same user
   * twice in a row.
   */
  suspend fun run() = viewModel.collectWithState((viewModel.analytics as UserDataSource).getUserDetails().distinctUntilChanged(),
    UserDetailsStateReducer)

  object UserDetailsStateReducer : Function2<NotificationsViewState, User2?, NotificationsViewState> {
    // isAdvisor is read through a safe call, so a null user clears both user and isAdvisor
    // together.
    override fun invoke(
      currentState: NotificationsViewState,
      user2: User2?
    ): NotificationsViewState =
      currentState.copy(user = user2, isAdvisor = user2?.isAdvisor)
  }
}
