package app.message

import app.chat3.SentChatMessage

/**
 * A sent message can be sent again when the network failed it.
 */
fun isResendable(message: SentChatMessage): Boolean = message.isNetworkFailed()
