/*
 * Describes one past chat with an advisor as a ChatHeader entry. baseUser and modifiedAt are var
 * so they can be reassigned, while all the other fields stay fixed.
 */
package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser
import java.time.Instant

data class PastChatsHeader(
    override val id: String,
    var baseUser: BaseUser,
    val chatWithAdvisor: BaseUser,
    val status: SessionStatus,
    val createdAt: String?,
    var modifiedAt: Instant,
    override val isUnreadMessage: Boolean,
    override val lastMessage: String?,
    val isLastMsgFromUser: Boolean?,
    val submittedFeedbackType: ChatType? = null
) : ChatHeader
