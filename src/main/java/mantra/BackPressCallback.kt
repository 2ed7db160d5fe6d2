/*
 * Back-press handler, created enabled, that clears the mantra input's focus and text instead of
 * leaving the screen.
 */
package mantra

import androidx.activity.OnBackPressedCallback
import app.binding3.AbstractMantraBinding

class BackPressCallback(
    private val binding: AbstractMantraBinding
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        binding.input.clearFocus()
        binding.input.text?.clear()
    }
}
