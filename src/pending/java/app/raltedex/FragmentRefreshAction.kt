/*
 * Asks the fragment to update the conversation, using the conversation id and the state's user
 * captured when the action was created.
 */
package app.raltedex

import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexFragment

class FragmentRefreshAction(
    private val fragment: RalteDexFragment,
    private val conversation: ConversationDetail,
    private val state: RalteDexState
) : () -> Unit {
    override fun invoke() {
        fragment.updateConversation(conversation.conversationId, state.user)
    }
}
