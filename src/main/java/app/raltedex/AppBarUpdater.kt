/*
 * Fills the chat app bar from the current user's peer in the conversation: the title from the
 * peer's username, and the avatar from the peer's display picture or null without one. If no peer
 * is found, the bar is left as it was.
 */
package app.raltedex

import app.binding2.ChatScreenBinding
import app.chat3.ConversationDetail
import app.profile.model.User2

class AppBarUpdater(private val binding: ChatScreenBinding) : (User2?, ConversationDetail?) -> Unit {
    override fun invoke(user: User2?, conv: ConversationDetail?) {
        val currentUserId = user?.userId
        val conversation = conv
        val peerUser = conversation?.getPeerFor(currentUserId)
        peerUser?.let { user ->
            binding.chatAppBar.setTitle(user.username)
            user.displayPic?.let { url ->
                binding.chatAppBar.setAvatar(url)
            } ?: binding.chatAppBar.setAvatar(null)
        }
    }
}
