/*
 * Holds one chat request: its id, status, requesting user and optional advisor, match,
 * conversation and payment details.
 */
package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser

data class ChatRequest(
    @JvmField val requestId: String,
    val status: SessionStatus,
    val user: BaseUser,
    val match: Match? = null,
    val moodRecording: String,
    val isPeerNewToCommunity: Boolean = false,
    val advisor: ChatWithAdvisor? = null,
    val createdAt: String?,
    val tag: String? = null,
    val conversationId: String? = null,
    val conversationDetail: ConversationDetail? = null,
    val isPaid: Boolean? = false,
    val chatRequestType: ChatRequestType? = null
)
