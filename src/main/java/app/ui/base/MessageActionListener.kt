/*
 * Receives the primary and secondary actions chosen for a chat message.
 */
package app.ui.base

import app.chat3.ChatMessage

interface MessageActionListener {
  fun onPrimaryAction(message: ChatMessage)
  fun onSecondaryAction(message: ChatMessage)
}
