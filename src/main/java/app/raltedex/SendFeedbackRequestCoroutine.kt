/*
 * Posts the feedback JSON as a CHAT_FEEDBACK system message on the state's conversation. When
 * conversationDetail is null, the elvis return inside the argument list exits before sendMessage
 * is called.
 */
package app.raltedex

import com.calvavo.raltedex.ChatFeedbackViewModel
import app.chat3.SystemMessageCategory
import org.json.JSONObject

class SendFeedbackRequestCoroutine(private val chatModel: ChatFeedbackViewModel, private val state: FeedbackViewState, private val json: String) {

    suspend operator fun invoke() {
        chatModel.chatRepository.sendMessage(
            conversation = state.conversationDetail ?: return,
            systemMessageCategory = SystemMessageCategory.CHAT_FEEDBACK,
            data = JSONObject(json)
        )
    }
}
