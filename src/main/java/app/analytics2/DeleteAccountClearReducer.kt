/*
 * Sets the delete-account outcome back to Loading, its default value, and leaves other fields
 * unchanged.
 */
package app.analytics2

import app.result2.Loading

internal object DeleteAccountClearReducer : (SettingViewState) -> SettingViewState {
    override fun invoke(currentState: SettingViewState): SettingViewState {
        return currentState.copy(deleteAccount = Loading)
    }
}
