/*
 * Conversation list entry implementing ChatHeader; baseUser and modifiedAt are var, so they can
 * change after creation while id, status and the unread flag stay fixed.
 */
package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser
import java.time.Instant

data class Conversation(
    override val id: String,
    var baseUser: BaseUser,
    val chatWithAdvisor: BaseUser,
    val status: SessionStatus,
    val createdAt: String?,
    var modifiedAt: Instant,
    override val isUnreadMessage: Boolean,
    override val lastMessage: String? = null,
    val isLastMsgFromUser: Boolean? = null,
    val submittedFeedbackType: ChatType?
) : ChatHeader
