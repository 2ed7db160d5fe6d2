/*
 * Returns the settings state with its version label set to a fixed string.
 */
package app.analytics2

object AppVersionReducer : (SettingViewState) -> SettingViewState {
    override fun invoke(currentState: SettingViewState): SettingViewState {
        return currentState.copy(versionDetails = "v2.2.6")
    }
}
