/*
 * Reference to isInEditMode, the same property that editModeProperty holds.
 */
package mantra

val isInEditModeProperty = MantraViewState::isInEditMode
