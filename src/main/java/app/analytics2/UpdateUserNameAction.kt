/*
 * Logs a settings__update_username analytics event with the previous username from the state, the
 * new name, and api_executed set to true.
 */
package app.analytics2

import com.calvavo.settings.SettingsViewModel

class UpdateUserNameAction(
    private val viewModel: SettingsViewModel,
    private val newName: String
) : (SettingViewState) -> Unit {
    /**
     * Reads userName from the state and returns nothing, so the state itself is not changed.
     */
    override fun invoke(state: SettingViewState) {
        val analyticsLogger = viewModel.analyticsLogger
        val previousUserName = state.userName!!
        val params = HashMap<String, Any>()
        params["previous_username"] = previousUserName
        params["updated_username"] = newName
        params["api_executed"] = true
        analyticsLogger.analytics.logEvent("settings__update_username", params)
    }
}
