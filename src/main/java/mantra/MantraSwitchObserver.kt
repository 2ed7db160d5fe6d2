/*
 * Forwards each personalised-switch value into the binding.
 */
package mantra

import app.binding3.AbstractMantraBinding

class MantraSwitchObserver(private val binding: AbstractMantraBinding) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        binding.setPersonalised(value)
    }
}
