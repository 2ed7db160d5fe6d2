package chatactions

import app.chat3.ChatMessage

/**
 * The chat screen's message callbacks under the names it implements, joined to the message action
 * sheet's primary/secondary form: the primary action resends the message, the secondary toggles
 * its favourite.
 */
interface MessageActionListener : app.ui.base.MessageActionListener {
    fun onMessageRetry(message: ChatMessage)

    fun onFavoriteClick(message: ChatMessage)

    override fun onPrimaryAction(message: ChatMessage) = onMessageRetry(message)

    override fun onSecondaryAction(message: ChatMessage) = onFavoriteClick(message)
}
