/*
 * Pushes each view state into the binding and enables the back-press callback only while the user
 * is typing.
 */
package mantra

import app.binding3.AbstractMantraBinding

class MantraStateObserver(
    private val binding: AbstractMantraBinding,
    private val backPressCallback: BackPressCallback
) : (MantraViewState) -> Unit {
    override fun invoke(state: MantraViewState) {
        binding.setMantra(state)
        backPressCallback.isEnabled = state.isInTypingMode
    }
}
