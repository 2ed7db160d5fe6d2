/*
 * Holds one advisor together with the optional status, quota and last-connect text of their chat;
 * only advisor and chatStatus must be supplied.
 */
package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota

data class AdvisorChatSummary(
    @JvmField val advisor: BaseUser,
    val chatStatus: SessionStatus?,
    val chatQuota: ChatQuota? = null,
    val lastConnectOn:String? = null)
{
    override fun toString(): String =
        "FavMWarrior(advisor=$advisor, chatStatus=$chatStatus, chatQuota=$chatQuota, lastConnectOn=$lastConnectOn)"
}
