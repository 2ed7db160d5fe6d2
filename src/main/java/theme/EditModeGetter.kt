/*
 * Property reference that reads the edit-mode flag from a view state.
 */
package theme

internal val EditModeGetter = BackgroundThemeViewState::isInEditMode
