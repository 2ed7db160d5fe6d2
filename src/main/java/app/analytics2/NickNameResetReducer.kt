/*
 * Sets the nickname update result back to a new Initialized value and leaves other fields
 * untouched.
 */
package app.analytics2

import app.ui.route.Result

internal object NickNameResetReducer : (SettingViewState) -> SettingViewState {
    override fun invoke(currentState: SettingViewState): SettingViewState {
        return currentState.copy(updateNickName = Result.Initialized())
    }
}
