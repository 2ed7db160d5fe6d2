package app.view.util

import com.calvavo.datastore.chat.ChatMessageEntity

/** Times a message is sent again: the store's pending query takes messages with fewer retries. */
const val MAX_MESSAGE_RETRIES = 3

/**
 * True once the message has used up its retries: it is then marked FAILED_AFTER_RETRY and its
 * count is left as it is.
 */
fun ChatMessageEntity.isRetryable(): Boolean = retry >= MAX_MESSAGE_RETRIES
