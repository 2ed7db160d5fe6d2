package app.raltedex

import app.binding2.ChatScreenBinding
import app.chat3.ChatMessage
import app.result2.Outcome
import app.result2.Success
import com.calvavo.raltedex.RalteDexFragment

/**
 * Puts the conversation's messages in the list, in order, and keeps the newest in view while the
 * user has not scrolled up. The list counts as empty only once the history has been fetched.
 */
class ChatListUpdateLambda(
    private val fragment: RalteDexFragment,
    private val binding: ChatScreenBinding
) : (List<ChatMessage>, Outcome<Unit>, String?) -> Unit {
    override fun invoke(messages: List<ChatMessage>, historyResult: Outcome<Unit>, firstMessage: String?) {
        fragment.scrollObserver.update(fragment.toAdapterItems(messages))
        binding.setEmpty(messages.isEmpty() && historyResult is Success)
        if (fragment.autoScroll && messages.isNotEmpty()) {
            binding.recyclerView.scrollToPosition(fragment.messagesAdapter.itemCount - 1)
        }
    }
}
