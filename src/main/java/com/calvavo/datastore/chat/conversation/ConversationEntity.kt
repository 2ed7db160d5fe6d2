/*
 * Holds one conversation between an advisor and a user, with both participant records, status and
 * timestamp strings, and optional quota, payment, block and report state.
 */
package com.calvavo.datastore.chat.conversation

import androidx.annotation.Keep
import app.chat3.BlockStatus
import app.chat3.ChatType
import app.chat3.PaymentStatus
import app.chat3.ReportStatus
import app.chat3.RequestState
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota

@Keep
data class ConversationEntity(
    val conversationId: String,

    val advisor: ServerChatWithUser,

    val user: ServerChatWithUser,

    val status: String,

    val createdAt: String,

    val modifiedAt: String,

    val lastMessage: String? = null,

    val feedbackType: ChatType? = null,

    val chatQuota: ChatQuota? = null,

    val peerResponseType: RequestState? = null,

    val advisorResponseType: RequestState? = null,

    val extensionStatus: PaymentStatus? = null,

    val extensionEnabled: Boolean? = false,

    val connectionId: String? = null,

    val blockStatus: BlockStatus? = null,

    val reportStatus: ReportStatus? = null,

    val isPaid: Boolean? = false,

    val advisorAddedToPreferList: Boolean? = false
)
