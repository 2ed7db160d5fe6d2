/*
 * A second property reference to the same edit-mode flag of the state.
 */
package theme

internal val EditModeStateGetter = BackgroundThemeViewState::isInEditMode
