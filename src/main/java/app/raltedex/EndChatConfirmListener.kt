/*
 * Text dialog callback for ending a chat: entering text logs an end_chat action and starts ending
 * the given conversation.
 */
package app.raltedex

import android.text.Editable
import app.chat3.ConversationDetail
import app.fragments.TextInputDialog
import com.calvavo.raltedex.RalteDexViewModel

class EndChatConfirmListener(
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail,
) : TextInputDialog.TextInputCallback {

    /**
     * The entered text itself is not used.
     */
    override fun onTextEntered(input: Editable) {
        viewModel.trackAction("end_chat")
        viewModel.launchEndConversationCoroutine(conversationDetail)
    }

    override fun onConfirm() {

    }
}
