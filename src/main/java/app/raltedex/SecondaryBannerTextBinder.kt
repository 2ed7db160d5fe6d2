/*
 * Puts a non-null string into the message input; null changes nothing.
 */
package app.raltedex

import app.binding2.ChatScreenBinding

class SecondaryBannerTextBinder(private val binding: ChatScreenBinding) : (String?) -> Unit {

    override fun invoke(it: String?) {
        it?.let { binding.messageInput.setText(it) }
    }
}
