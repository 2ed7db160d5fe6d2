package app.raltedex

import com.calvavo.raltedex.ChatFeedbackViewModel
import app.chat3.SystemMessageCategory
import org.json.JSONObject

class SendFeedbackRequestCoroutine(private val chatModel: ChatFeedbackViewModel, private val state: FeedbackViewState, private val json: String) {

    suspend operator fun invoke() {
        TODO()
    }
}
