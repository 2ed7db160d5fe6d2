/*
 * Marks the chat session FEEDBACK_SENT only when a user id exists, the state has conversation
 * details, and FeedbackChoice judges the JSON a positive comment. The user id only gates the
 * update and is not passed on.
 */
package app.raltedex

import com.calvavo.raltedex.ChatFeedbackViewModel
import app.chat3.BannerType
import feedback.FeedbackChoice

class SendFeedbackSaveCoroutine(private val chatModel: ChatFeedbackViewModel, private val state: FeedbackViewState, private val json: String) {

    suspend operator fun invoke() {
        val user = chatModel.userRepository.getUserId()
        if (state.conversationDetail != null && user != null) {
            if (FeedbackChoice.isPositiveComment(json)) {
                chatModel.chatRepository.updateChatSession(advisorId = state.conversationDetail.conversationId,
                    sessionId = state.conversationDetail.connectionId.toString(), sessionStatus = BannerType.FEEDBACK_SENT)
            }
        }
    }
}
