/*
 * Stores the typed text and drops any selected suggestion, so submit uses the typed text.
 */
package mantra

class TypedMantraReducer(val text: String) : (MantraViewState) -> MantraViewState {
    override fun invoke(state: MantraViewState): MantraViewState {
        return state.copy(
            selectedMantra = null,
            typedMantra = text
        )
    }

}
