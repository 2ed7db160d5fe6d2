/*
 * Pairs a conversation id with optional message text, null by default.
 */
package com.calvavo.datastore.chat

import androidx.annotation.Keep

@Keep
data class TypedMessageEntity(
    val conversationId: String,
    val message: String? = null
)
