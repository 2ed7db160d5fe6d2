/*
 * Decides whether a submitted nickname needs saving. invoke reads the current user through the
 * repository, cast to UserDataSource. If the name equals the stored username, it puts a failure
 * into updateNickName. Otherwise it launches NickNameUpdateAction, whose flow results
 * collectWithState writes into that same field.
 */
package app.analytics2

import androidx.lifecycle.viewModelScope
import app.ui.route.ErrorResponse
import app.ui.route.Result
import app.profile.model.User2
import app.user2.UserDataSource
import app.user2.updateUserAsFlow
import com.calvavo.settings.SettingsViewModel
import kotlinx.coroutines.launch

class NickNameCheckAction(
    private val viewModel: SettingsViewModel,
    private val nickName: String
) {
    suspend operator fun invoke() {
        val dataSource = viewModel.repository as UserDataSource
        val user = dataSource.userProvider.getUser()
        // With no user, the state is left untouched and no update starts.
        user ?: return

        // The comparison is exact, but NickNameSubmitClick lowercases the name first. So typing
        // "Bob" against a stored "bob" counts as unchanged.
        when (user.username == nickName) {
            true -> viewModel.setState(NickNameUnchangedState)
            else -> viewModel.viewModelScope.launch { NickNameUpdateAction(viewModel, nickName).invoke() }
        }
    }

    private object NickNameUnchangedState :
        (SettingViewState) -> SettingViewState {
        override fun invoke(state: SettingViewState): SettingViewState {
            return state.copy(
                updateNickName = Result.Failure(
                    ErrorResponse(
                        errorBody = "Please change the username and then click on the button",
                        errorTitle = "Username not changed"
                    )
                )
            )
        }
    }

    private class NickNameUpdateAction(
        private val viewModel: SettingsViewModel,
        private val nickName: String
    ) {
        suspend operator fun invoke() {
            val dataSource = viewModel.repository as UserDataSource
            val flow = dataSource.updateUserAsFlow(nickName)
            viewModel.collectWithState(flow, NickNameUpdateResultState)
        }

        private object NickNameUpdateResultState :
            (SettingViewState, Result<User2>) -> SettingViewState {
            override fun invoke(state: SettingViewState, result: Result<User2>): SettingViewState {
                return state.copy(updateNickName = result)
            }
        }
    }
}
