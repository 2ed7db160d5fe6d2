/*
 * Disables pull-to-refresh while the flag is true and re-enables it when false; null leaves it
 * unchanged.
 */
package app.raltedex

import app.binding2.ChatScreenBinding

class SendButtonEnabledHandler(private val binding: ChatScreenBinding) :
    (Boolean?) -> Unit {
    override fun invoke(isEnabled: Boolean?) {
        isEnabled?.let {
            binding.swipeRefresh.isEnabled = !it
        }
    }
}
