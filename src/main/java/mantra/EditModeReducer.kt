/*
 * Reducer that sets the typing-mode flag to the given value and copies every other field
 * unchanged.
 */
package mantra

class EditModeReducer(val editMode: Boolean) : (MantraViewState) -> MantraViewState {
    override fun invoke(state: MantraViewState): MantraViewState {
        return state.copy(
            isInTypingMode = editMode
        )
    }
}
