/*
 * Sealed set of three singleton states: empty, loading and content.
 */
package app.media

sealed class UiState {
	object Empty : UiState()
	object Loading : UiState()
	object Content : UiState()

}
