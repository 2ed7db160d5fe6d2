/*
 * Property reference that reads the save outcome from a view state.
 */
package theme

internal val UpdateThemeStateGetter = BackgroundThemeViewState::updateThemeState
