/*
 * Immutable record of one banner for a conversation; every field but conversationId is optional.
 */
package com.calvavo.datastore.chat.conversation

import androidx.annotation.Keep
import app.chat3.BannerType

@Keep
data class BannerEntity(
    val conversationId: String,
    val chatBannerType: BannerType? = null,
    val content: String? = "",
    val connectionId: String? = null
)
