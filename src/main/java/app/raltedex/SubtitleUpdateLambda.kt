package app.raltedex

import app.binding2.ChatScreenBinding
import app.chat3.ChatTypingState
import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexFragment

class SubtitleUpdateLambda(
    private val binding: ChatScreenBinding,
    private val fragment: RalteDexFragment
) : (ChatTypingState?, ConversationDetail?) -> Unit {
    override fun invoke(typingState: ChatTypingState?, conversation: ConversationDetail?) {

        // Only typing events of this conversation change the subtitle. Other
        // events, or a null state, leave it alone. A stop-typing event clears it.
        typingState?.takeIf { (it as? app.chat3.ReceivedChatTypingState)?.conversationId == conversation?.conversationId }
            ?.let {
                binding.chatAppBar.setSubTitle(if (it.isTyping) fragment.userTypingText else null)
            }
    }
}
