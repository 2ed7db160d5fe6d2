/*
 * Connects the feedback sheet's listener callbacks to the fragment's feedback view model.
 * Dismissing the sheet copies the current conversation into feedback state and then dispatches
 * SendFeedbackAction for its active session. It does nothing when the conversation or its
 * activeSessionId is null. Submitting stores the response and optional comment in
 * feedbackComments, keyed by session id.
 */
package app.raltedex

import com.calvavo.core.commondata.FeedbackComment
import com.calvavo.raltedex.RalteDexFragment

class FeedbackBridge(private val fragment: RalteDexFragment) : FeedbackSheetController.FeedbackListener {

    override fun onDismissed() {
        fragment.viewModel.currentState().conversation?.activeSessionId?.let { sessionId ->
            val feedbackViewModel = fragment.feedbackViewModel
            // the CHAT_FEEDBACK message (SendFeedbackRequestCoroutine) goes to this conversation's peer
            feedbackViewModel.setState(SetConversationDetailsState(fragment.viewModel.currentState().conversation))
            feedbackViewModel.withState(SendFeedbackAction(feedbackViewModel, sessionId))
        }
    }

    override fun onFeedbackSubmitted(sessionId: String, response: String, comment: String?) {
        fragment.feedbackViewModel.feedbackComments.put(sessionId, FeedbackComment(sessionId, response, comment))
    }
}
