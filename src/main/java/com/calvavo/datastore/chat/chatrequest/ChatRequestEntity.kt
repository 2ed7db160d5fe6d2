/*
 * Immutable chat request record whose fields mostly mirror server models; `internalId` defaults to
 * 1, and `createdAt` and `conversationId` are nullable but have no default.
 */
package com.calvavo.datastore.chat.chatrequest

import androidx.annotation.Keep

import com.calvavo.datastore.models.ServerChatWithAdvisor
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.datastore.models.ServerMatch

@Keep
data class ChatRequestEntity(
    val internalId: Int = 1,

    val id: String,

    val status: String,

    val user: ServerChatWithUser,

    val match: ServerMatch? = null,

    val moodRecording: String,

    val advisor: ServerChatWithAdvisor? = null,

    val createdAt: String?,

    val conversationId: String?,

    val tag: String? = null,

    val isPaid: Boolean? = null,

    val chatRequestType: String? = null
)
