/*
 * Property reference that reads the currently selected theme from a view state.
 */
package theme

internal val SelectedThemeGetter = BackgroundThemeViewState::selectedTheme
