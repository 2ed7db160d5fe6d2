/*
 * Collapses the settings view by clearing isExpanded in a copied state.
 */
package app.analytics2

internal object SettingsStateResetReducer : (SettingViewState) -> SettingViewState {
    override fun invoke(currentState: SettingViewState): SettingViewState {
        return currentState.copy(isExpanded = false)
    }
}
