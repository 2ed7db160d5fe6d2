/*
 * Reference to isInEditMode, the same property that isInEditModeProperty holds.
 */
package mantra

val editModeProperty = MantraViewState::isInEditMode
